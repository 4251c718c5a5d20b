/*
 * Returns the pending batch's front bitmap when a batch exists, else the face bitmap; the
 * repository must be a ResultRepositoryImpl or the cast throws.
 */
package com.gallerex.sdk.domain.usecase.document

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class SdkResultBitmapUseCase(
    val sdkResultRepository: SdkResultRepository,
) {
    fun getResultBitmap(): Bitmap? =
        (sdkResultRepository as ResultRepositoryImpl).let { repo ->
            val pendingBatch = repo.pendingBatch
            if (pendingBatch != null) pendingBatch.frontBitmap else repo.faceBitmap
        }

}
