/*
 * Returns the session's metaInfo by casting the injected SdkResultRepository to
 * DocumentSessionRepository. Any other implementation throws ClassCastException.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.model.ClientDetails
import com.gallerex.sdk.domain.repository.SdkResultRepository

class GetModelUseCase(private val sdkResultRepository: SdkResultRepository) {

    fun getModel(): ClientDetails? = (sdkResultRepository as DocumentSessionRepository).metaInfo
}
