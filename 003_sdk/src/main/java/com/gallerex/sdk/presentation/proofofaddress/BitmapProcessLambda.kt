/*
 * Blurs a captured bitmap by passing it to BitmapEncoder.blurBitmap with a fixed second argument
 * of 2, and returns whatever bitmap that call produces.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.camera.BitmapEncoder

/**
 * Runs the bitmap through [BitmapEncoder.blurBitmap].
 */
private class BitmapProcessLambda(private val bitmap: Bitmap) {
    suspend operator fun invoke(): Bitmap {
        val blurBitmapUseCase = DependencyContainer.groupedUseCasesC.blurBitmapUseCase
        return BitmapEncoder.blurBitmap(bitmap, 2)
    }
}
