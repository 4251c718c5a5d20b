package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Use case for setting the selfie video session result.
 */
class SetSelfieVideoResultUseCase(
    private val sdkResultRepository: SdkResultRepository,
)
