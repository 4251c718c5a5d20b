/*
 * Exposes the stored front-side bitmap; the repository must be a DocumentSessionRepository or the
 * cast throws.
 */
package com.gallerex.sdk.domain.usecase.document

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class DocumentBitmapUseCase(
    private val sdkResultRepository: SdkResultRepository,
) {
    fun getBitmap(): Bitmap? = (sdkResultRepository as DocumentSessionRepository).frontBitmap
}
