/*
 * Scores the FrameScorer's shared pixel buffer and treats frameIndex as the side length of a
 * square frame. It returns null below three, and 0.0 when pixels is too short or the frame is
 * essentially black.
 */
package com.gallerex.sdk.presentation.document.capture

// Converts the frame buffer to greyscale and returns its Laplacian variance normalized by the squared mean brightness.
class SharpnessScoreCoroutine(
    val scorer: FrameScorer
) {
    operator fun invoke(): Double? {
        val pixelBuffer = scorer.pixelBuffer
        val frameSize = pixelBuffer.frameIndex
        val readResult = if (frameSize < 3) null else pixelBuffer
        return readResult?.run {
            val touchCount = frameSize
            val touchPixels = pixels

            // The frame is square. A frameIndex of 4 gives a 4 by 4 grid of 16 pixels.
            val width = touchCount
            val height = touchCount
            val pixelCount = width * height
            val re: Double = if (width >= 3 && touchPixels.size >= pixelCount) {
                // Reuse the buffer's greyscale array when it is large enough
                val previous = previousPixels
                // A new array is allocated only when previousPixels is missing or smaller than
                // pixelCount.
                val grey = if (previous != null && previous.size >= pixelCount) previous else IntArray(pixelCount)
                var pixelIndex = 0
                while (pixelIndex < pixelCount) {
                    val pixel = touchPixels[pixelIndex]
                    val redValue = pixel shr 16 and 0xFF
                    val greenValue = pixel shr 8 and 0xFF
                    val blueValue = pixel and 0xFF
                    val index = pixelIndex
                    // The weights 77, 150 and 29 add up to 256, so the shift by 8 gives a luma
                    // from 0 to 255. White gives 255 times 256, shifted down to 255.
                    val weighted = blueValue * 29 + (greenValue * 150 + redValue * 77)
                    val luma = weighted shr 8
                    grey[index] = luma
                    ++pixelIndex
                }

                // A Long sum keeps large frames from overflowing.
                var sum = 0L
                for (i in 0 until pixelCount) {
                    sum += grey[i]
                }
                val mean = sum.toDouble() / pixelCount
                // A mean of about zero returns 0.0 and avoids dividing by a near-zero square.
                if (!(mean <= 1.0E-6)) {

                    var variance = 0.0
                    var sampleCount = 0
                    // Skipping the border rows and columns keeps every neighbour index in range.
                    // At width 3 only index 4 is sampled.
                    var y = 1
                    val end = width - 1
                    while (y < end) {
                        var x = 1
                        val endX = width - 1
                        while (x < endX) {
                            val index = y * width + x
                            val center = 4 * grey[index]
                            val left = grey[index - 1]
                            val right = grey[index + 1]
                            val top = grey[index - width]
                            val bottom = grey[index + width]
                            // Four times the centre minus its four neighbours, which is 0 in flat
                            // regions.
                            val laplacian = (center - left - right - top - bottom).toDouble()
                            variance += laplacian * laplacian
                            ++sampleCount
                            ++x
                        }
                        ++y
                    }

                    // Example: a 3 by 3 frame of 10s with a centre of 20 gives a Laplacian of 40
                    // and a square of 1600. The mean is 100/9, so the score is 1600/123.46, about
                    // 12.96.
                    if (sampleCount > 0) variance / sampleCount / (mean * mean) else 0.0
                } else 0.0

            } else 0.0
            re
        }
    }
}
