package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Gives callers the result repository to save into directly.
 */
class SaveSdkResultUseCase(val sdkResultRepository: SdkResultRepository)
