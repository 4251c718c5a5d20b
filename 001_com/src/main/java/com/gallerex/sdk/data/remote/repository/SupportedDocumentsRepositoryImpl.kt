/*
 * Serves per-country document schemes from one supported-documents fetch. The first call needing
 * data loads the document_check section and keeps it. Each getter picks one document category and
 * maps it by country, and the two lookup helpers read single countries from two of those maps.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.DocumentRemoteSource
import com.gallerex.sdk.data.remote.model.response.DocumentTypeSettingsApiModel
import com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModel
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository

internal class SupportedDocumentsRepositoryImpl(
    private val supportedDocumentsApi: DocumentRemoteSource,
) : SupportedDocumentsSettingsRepository {

    private var cachedResponse: SupportedDocumentsApiModel? = null

    /**
     * Only a non-null result is kept; if document_check comes back null, every later call fetches
     * again.
     */
    private suspend fun loadResponse(): SupportedDocumentsApiModel? {
        if (cachedResponse == null) {
            cachedResponse = supportedDocumentsApi.fetchSupportedDocuments().document_check
        }
        return cachedResponse
    }

    /**
     * A missing category yields an empty map rather than null, so callers can index it directly.
     */
    private fun toCountryMap(settings: DocumentTypeSettingsApiModel?): Map<Country, SupportedDocumentScheme> {
        if (settings == null) {
            return emptyMap()
        }
        // Only sides == 2 counts as two-sided, so 1 or 3 sides give false; a repeated country
        // keeps its last entry.
        return settings.list.associate { documentScheme ->
            documentScheme.country to SupportedDocumentScheme(
                twoSidesExpected = documentScheme.sides == 2
            )
        }
    }

    suspend fun getCountryMap(): Map<Country, SupportedDocumentScheme> {
        return toCountryMap(loadResponse()?.passport)
    }

    suspend fun getDocumentMap(): Map<Country, SupportedDocumentScheme> {
        return toCountryMap(loadResponse()?.driving_license)
    }

    suspend fun getDocumentCountries(): Map<Country, SupportedDocumentScheme> {
        return toCountryMap(loadResponse()?.national_identity_card)
    }

    suspend fun getDocumentTypes(): Map<Country, SupportedDocumentScheme> {
        return toCountryMap(loadResponse()?.residence_permit)
    }

    /**
     * Looks the country up in the driving_license map; returns null if it is absent.
     */
    suspend fun getDocumentsForCountry(country: Country): SupportedDocumentScheme? {
        return getDocumentMap()[country]
    }

    /**
     * Looks the country up in the national_identity_card map, taken from the same cached response.
     */
    suspend fun getCachedDocumentsForCountry(country: Country): SupportedDocumentScheme? {
        return getDocumentCountries()[country]
    }
}
