package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.domain.repository.SelfieVideoRepository

/**
 * Holds the [SelfieVideoRepository] used by the selfie video upload flow.
 */
class SelfieVideoUseCase(
    val selfieVideoRepository: SelfieVideoRepository
)
