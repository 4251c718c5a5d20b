/*
 * Saves a country configuration, imported under the alias ContextualizationResponse, into the
 * document session's response field.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse as ContextualizationResponse
import com.gallerex.sdk.domain.repository.SdkResultRepository

class SetCountryConfigUseCase(val sdkResultRepository: SdkResultRepository) {
    /**
     * Overwrites any earlier response, and throws ClassCastException if the repository is not a
     * DocumentSessionRepository.
     */
    fun setCountryConfig(countryConfig: ContextualizationResponse) {
        (sdkResultRepository as DocumentSessionRepository).response = countryConfig
    }
}
