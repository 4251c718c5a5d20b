package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Holds the result repository for saving; it has no methods of its own.
 */
class SaveSdkResultUseCase(
    val sdkResultRepository: SdkResultRepository
)
