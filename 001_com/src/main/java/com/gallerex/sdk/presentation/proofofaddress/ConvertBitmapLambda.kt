/*
 * Returns a suspend block running the document-stage blurBitmap use case on the bitmap; its result
 * may be null.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import com.gallerex.sdk.di.UseCaseProvider
import kotlinx.coroutines.CoroutineScope

fun ConvertBitmapLambda(bitmap: Bitmap): suspend CoroutineScope.() -> Bitmap? = {
    UseCaseProvider.documentStageUseCases.value.blurBitmap.invoke(bitmap)
}
