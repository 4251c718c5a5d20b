/*
 * Suspends while the selfie photo stage use cases from UseCaseProvider blur the given bitmap.
 */
package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import com.gallerex.sdk.di.UseCaseProvider

internal suspend inline fun blurBitmapCoroutine(bitmap: Bitmap) =
    UseCaseProvider.selfiePhotoStageUseCases.value
        .blurBitmap(bitmap = bitmap)
