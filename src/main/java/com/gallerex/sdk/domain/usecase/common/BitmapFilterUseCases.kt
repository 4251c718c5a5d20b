package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.google.android.renderscript.Toolkit

/** Blurs a capture, e.g. to hide it behind a dialog. */
class BlurBitmapUseCase {
    /**
     * The Toolkit blur takes ARGB_8888 and a radius from 1 to 25; blurring a copy leaves the
     * caller's bitmap unchanged.
     */
    operator fun invoke(bitmap: Bitmap, radius: Int = 5): Bitmap = Toolkit.blur(bitmap.copy(Bitmap.Config.ARGB_8888, true), radius)
}

/** Grey-scale copy of a capture, the input of the glare check. */
class GrayScaleBitmapUseCase {
    /**
     * Saturation 0 drops the colour; the result keeps the input's width and height.
     */
    operator fun invoke(bitmap: Bitmap): Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).also {
        Canvas(it).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) })
    }
}

/** True when more than [maxShare] of a grey-scale image is blown out to near white. */
class CheckGreyScaledImageGlareUseCase {
    operator fun invoke(grey: Bitmap, maxShare: Float = 0.02f): Boolean {
        val pixels = IntArray(grey.width * grey.height).also { grey.getPixels(it, 0, grey.width, 0, 0, grey.width, grey.height) }
        // Reads the low (blue) byte, which equals the other channels in grey. For example, a
        // 1000×1000 image at 0.02 counts as glare past 20,000 such pixels.
        return pixels.count { (it and 0xFF) >= 250 } > pixels.size * maxShare
    }
}
