/*
 * Stores a bitmap as the back bitmap of the document session.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class SetBitmapUseCase(val sdkResultRepository: SdkResultRepository) {
    /**
     * The cast throws ClassCastException unless the repository is a DocumentSessionRepository.
     */
    fun setBitmap(bitmap: Bitmap) {
        (sdkResultRepository as DocumentSessionRepository).backBitmap = bitmap
    }
}
