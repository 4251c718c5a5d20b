/*
 * Holds the resources that SharpnessScoreCoroutine reads from: a pixel buffer, a Default
 * dispatcher and a 512 by 512 ARGB bitmap. close releases the bitmap, so the bitmap must not be
 * used after closing.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.Closeable

// Scores sharpness of captured frames off-thread.
class FrameScorer : Closeable {

    var closed = false

    val scoreDispatcher: CoroutineDispatcher = Dispatchers.Default

    val frameReader: CaptureCallback = TextureFrameReaderAdapter
    val pixelBuffer = FrameBuffer(pixelBufferSize)

    // Allocated once per scorer and recycled on close.
    val bitmap = Bitmap.createBitmap(
        bitmapSize,
        bitmapSize,
        Bitmap.Config.ARGB_8888,
    )

    /**
     * The closed flag makes repeated calls safe to make, because the bitmap is recycled only once.
     */
    override fun close() {
        if (!closed) {
            closed = true
            bitmap.recycle()
        }
    }

    private companion object {
        private const val bitmapSize = 512
        private const val pixelBufferSize = 256
    }
}
