/*
 * Stores a country configuration response by casting the injected repository to CaptureRepository
 * and setting its countryConfig. A repository of any other type throws ClassCastException.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.domain.repository.DocumentRepository2

class SaveCountryConfigUseCase(
    private val sdkResultRepository: DocumentRepository2,
) {
    fun storeCountryConfig(countryConfig: CountryConfigResponse) {
        (sdkResultRepository as CaptureRepository).countryConfig = countryConfig
    }
}
