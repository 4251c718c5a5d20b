package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.toApiType
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl
import com.gallerex.sdk.domain.repository.DocumentTypeRepository

/**
 * Supplies supported countries for each document type.
 *
 * Fetches from [SupportedDocumentsRepositoryImpl], caches per type and filters by the
 * document type's own country set.
 */
class SupportedDocumentsUseCase(
    private val supportedDocumentsSettingsRepository: DocumentTypeRepository
) {
    private val cache = mutableMapOf<DocumentType2, List<Country>>()

    /**
     * An empty country set on the document type means no restriction, so every fetched country is
     * returned.
     */
    suspend fun getCountriesForDocumentType(
        documentType: IdentityDocumentType
    ): List<Country> {
        val apiType = documentType.toApiType()
        val countries = fetchCountryCodes(apiType)
        val allowedCountries = documentType.countrySet

        return if (allowedCountries.isNotEmpty()) {
            // Keeps the fetched order and drops countries not in the type's own set.
            countries.filter { it in allowedCountries }
        } else {
            countries
        }
    }

    suspend fun fetchCountryCodes(
        apiType: DocumentType2
    ): List<Country> {
        // Results are cached per API type for the life of this instance, including empty lists, so
        // an empty result is never refetched.
        cache[apiType]?.let { return it }

        // Throws ClassCastException if the repository is any other implementation.
        val impl = supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl

        // Selected by the position of the document type in DocumentType2
        val settingsMap = when (apiType.ordinal) {
            // Ordinals other than 0, 1, 6 and 9 yield an empty settings map, so those types report
            // no countries.
            0 -> impl.getPassportSettings()
            1 -> impl.getDrivingLicenseSettings()
            6 -> impl.getNationalIdCardSettings()
            9 -> impl.getResidencePermitSettings()
            else -> emptyMap()
        }

        // Extract supported country codes from the settings map keys
        val countries = settingsMap.keys.toList() // keys are already Country codes

        // The cache is a plain mutable map with no locking, so concurrent callers may both fetch
        // and overwrite the same entry.
        cache[apiType] = countries
        return countries
    }
}
