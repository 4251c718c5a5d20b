/*
 * Returns the session token after casting the repository to DocumentSessionRepository, which
 * throws for other implementations.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class GetSessionTokenUseCase(private val sdkResultRepository: SdkResultRepository) {
    fun getSessionToken() = (sdkResultRepository as DocumentSessionRepository).sessionToken
}
