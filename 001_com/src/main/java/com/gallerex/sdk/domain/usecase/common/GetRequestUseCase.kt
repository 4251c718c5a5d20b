/*
 * Returns the stored submitRequest after casting the repository to DocumentSessionRepository,
 * which throws for other implementations.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class GetRequestUseCase(private val sdkResultRepository: SdkResultRepository) {
    fun getRequest() = (sdkResultRepository as DocumentSessionRepository).submitRequest
}
