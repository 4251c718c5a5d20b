package com.gallerex.sdk.data.util

import android.graphics.Bitmap
import android.graphics.Matrix

/** The bitmap helpers under the name callers qualify them with. */
object BitmapUtils {
    fun toBase64Jpg(bitmap: Bitmap) = bitmap.toJpegBase64()

    /**
     * Transforms the whole bitmap. Passing filter as true smooths the pixels when the matrix
     * scales or rotates.
     */
    fun applyMatrix(bitmap: Bitmap, matrix: Matrix): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
