/*
 * Scales the given bitmap down through BitmapEncoder with a limit of 1280. Its invoke does not
 * suspend.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.presentation.common.camera.BitmapEncoder

internal class ResizeBitmapCoroutine(private val bitmap: Bitmap) {
    operator fun invoke() = BitmapEncoder.scaleDownBitmap(bitmap, 1280)
}
