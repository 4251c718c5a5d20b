package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit

internal suspend fun SelfieViewModel.ConvertBitmapArgb(
    bmp: Bitmap
): Bitmap {

    val scriptC = selfieUseCases.blurBitmap
    // Retry on an ARGB_8888 copy when the toolkit rejects the bitmap's format
    return try {
        // The second argument is 2 both here and in the retry, so both paths give the same output.
        Toolkit.blur(bmp, 2);
    }catch (e: IllegalArgumentException) {
        // The copy is mutable ARGB_8888; an exception from the retry reaches the caller.
        Toolkit.blur(bmp.copy(Bitmap.Config.ARGB_8888, true), 2);
    }
}
