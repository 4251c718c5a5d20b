package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Gives callers the result repository to save into directly.
 */
class SaveSdkResultUseCase(val sdkResultRepository: SdkResultRepository) {
    /** Records the captured type, so a later document stage does not offer it again. */
    fun setDocumentTypes(type: com.gallerex.sdk.common.data.IdentityDocumentType?) { type?.let { (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).previousDocumentTypes += it } }
    /** Keeps the selfie picked from disk where the selfie quality checker reads it. */
    fun setSelfieBitmap(bitmap: android.graphics.Bitmap) { (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).selfieBitmap = bitmap }
}
