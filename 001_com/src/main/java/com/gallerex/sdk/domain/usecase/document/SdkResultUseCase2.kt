package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Holds the result repository but exposes no operations.
 */
class SdkResultUseCase2(
    private val sdkResultRepository: SdkResultRepository,
)
