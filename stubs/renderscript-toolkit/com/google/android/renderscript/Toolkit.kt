// Stand-in for the RenderScript Intrinsics Replacement Toolkit (not served): blur only, as a box blur
// applied three times (close to a Gaussian); like the toolkit it rejects bitmaps that are not ARGB_8888.
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "radius out of range" }
        require(inputBitmap.config == Bitmap.Config.ARGB_8888) { "only ARGB_8888 bitmaps are supported" }
        val w = inputBitmap.width
        val h = inputBitmap.height
        var px = IntArray(w * h).also { inputBitmap.getPixels(it, 0, w, 0, 0, w, h) }
        repeat(3) { px = boxPass(boxPass(px, w, h, radius, 1, w), h, w, radius, w, 1) }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(px, 0, w, 0, 0, w, h) }
    }

    // Averages each pixel with its neighbours along one axis; step is the index distance along it,
    // lineStep the distance between lines.
    private fun boxPass(src: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int): IntArray {
        val out = IntArray(src.size)
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var rd = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(len - 1, i + r)) {
                    val c = src[base + k * step]
                    a += c ushr 24; rd += c shr 16 and 0xFF; g += c shr 8 and 0xFF; b += c and 0xFF; n++
                }
                out[base + i * step] = (a / n shl 24) or (rd / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
        return out
    }
}
