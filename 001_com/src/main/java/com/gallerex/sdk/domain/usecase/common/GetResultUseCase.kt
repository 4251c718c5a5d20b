/*
 * Delegates to DocumentSessionRepository.getResult() through a cast of the injected
 * SdkResultRepository, which throws ClassCastException for other implementations.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class GetResultUseCase(private val sdkResultRepository: SdkResultRepository) {
    fun getResult(): Result = (sdkResultRepository as DocumentSessionRepository).getResult()
}
