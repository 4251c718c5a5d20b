/*
 * Serves per-country capture settings for four document types from a single supported-documents
 * response. Each getter calls getDocumentCheck, which fetches from DocumentsApi on first use and
 * caches the result. The getter then turns its document section into a country map, and a missing
 * section gives an empty map.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.DocumentsApi
import com.gallerex.sdk.data.remote.model.response.DocumentTypeSettingsApiModel
import com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModel
import com.gallerex.sdk.domain.model.DocumentCaptureResult
import com.gallerex.sdk.domain.repository.DocumentTypeRepository

class SupportedDocumentsRepositoryImpl(
    private val supportedDocumentsApi: DocumentsApi
) : DocumentTypeRepository {

    /**
     * Stays null until a fetch returns a non-null document_check, so a null result is fetched
     * again on the next call.
     */
    private var cachedDocuments: SupportedDocumentsApiModel? = null

    override suspend fun getPassportSettings(): Map<Country, DocumentCaptureResult> {
        return getDocumentCheck()?.passport.toCountryMap()
    }

    override suspend fun getDrivingLicenseSettings(): Map<Country, DocumentCaptureResult> {
        return getDocumentCheck()?.driving_license.toCountryMap()
    }

    /**
     * Builds the whole map on each call. Returns null when the country has no entry or the section
     * is missing.
     */
    override suspend fun getDrivingLicenseSettingsForCountry(countryCode: Country): DocumentCaptureResult? {
        return getDrivingLicenseSettings()[countryCode]
    }

    override suspend fun getResidencePermitSettings(): Map<Country, DocumentCaptureResult> {
        return getDocumentCheck()?.residence_permit.toCountryMap()
    }

    override suspend fun getNationalIdCardSettings(): Map<Country, DocumentCaptureResult> {
        return getDocumentCheck()?.national_identity_card.toCountryMap()
    }

    override suspend fun getNationalIdCardSettingsForCountry(countryCode: Country): DocumentCaptureResult? {
        return getNationalIdCardSettings()[countryCode]
    }

    // Fetched once, then served from the cache.
    private suspend fun getDocumentCheck(): SupportedDocumentsApiModel? {
        if (cachedDocuments == null) {
            cachedDocuments = supportedDocumentsApi.fetchSupportedDocuments().document_check
        }
        return cachedDocuments
    }

    /**
     * A null model or list gives an empty map. sides == 2 maps to DocumentCaptureResult(true), and
     * any other count, such as 1, maps to false. A repeated country keeps its last entry.
     */
    private fun DocumentTypeSettingsApiModel?.toCountryMap() = this?.list?.associate { model ->
        model.country to DocumentCaptureResult(model.sides == 2)
    } ?: mapOf()
}
