package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Holds only the repository; no members are declared.
 */
internal class SdkResultUseCase(
    private val sdkResultRepository: SdkResultRepository,
)
