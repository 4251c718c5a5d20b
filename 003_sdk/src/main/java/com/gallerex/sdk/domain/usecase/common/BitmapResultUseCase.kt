/*
 * Stores a bitmap in the result repository, which must be a ResultRepositoryImpl. When a pending
 * batch exists it becomes the batch's front bitmap and the back is cleared; otherwise it becomes
 * faceBitmap and documentFrontBitmap is cleared.
 */
package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class BitmapResultUseCase(private val sdkResultRepository: SdkResultRepository) {

    fun setBitmap(bitmap: Bitmap) {
        val impl = sdkResultRepository as ResultRepositoryImpl

        impl.pendingBatch?.run {
            frontBitmap = bitmap
            backBitmap = null
        } ?: run {
            impl.faceBitmap = bitmap
            impl.documentFrontBitmap = null
        }
    }
}
