package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Holds the result repository but exposes no operations.
 */
class SdkResultUseCase2(
    private val sdkResultRepository: SdkResultRepository,
) {
    /** The document capture method DocumentViewModel2.setCaptureMethod stored ("live" or "upload"). */
    operator fun invoke(): String? = (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).captureMethod
}
