/*
 * Reads the ISO country code of the stored country, expecting the result repository to be a
 * DocumentSessionRepository.
 */
package com.gallerex.sdk.domain.usecase.result

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

class AddressCountry(private val sdkResultRepository: SdkResultRepository) {
    fun getResultValue(): String? {
        val existingResult = sdkResultRepository as DocumentSessionRepository
        // Returns null when no country has been set.
        return existingResult.country?.ISOCountryCode
    }
}
