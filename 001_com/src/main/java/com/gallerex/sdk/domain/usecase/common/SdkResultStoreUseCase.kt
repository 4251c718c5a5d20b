package com.gallerex.sdk.domain.usecase.common

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Wraps the repository privately and exposes no operations in this form.
 */
internal class SdkResultStoreUseCase(
    private val sdkResultRepository: SdkResultRepository,
) {
    /** Keeps the captured or picked document image as the front bitmap. */
    operator fun invoke(bitmap: Bitmap) { (sdkResultRepository as DocumentSessionRepository).frontBitmap = bitmap }
}
