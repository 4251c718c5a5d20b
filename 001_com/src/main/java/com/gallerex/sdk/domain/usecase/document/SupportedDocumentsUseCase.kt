/*
 * Lists the countries that support an identity document type. It loads each document kind's
 * country map from the settings repository once and caches the map's keys per kind. The type's own
 * country set then narrows the list when that set is not empty.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl
import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository

class SupportedDocumentsUseCase(
    val supportedDocumentsSettingsRepository: SupportedDocumentsSettingsRepository
) {
    /**
     * Entries live as long as this use case, and an empty list is cached too, so a kind with no
     * countries is never loaded again.
     */
    val documentTypesCache = LinkedHashMap<DocumentKind, List<Country>>()
    suspend fun getSupportedDocumentTypes(kind: IdentityDocumentType): List<Country> {
        val supportedDocuments = fetchDocumentTypesForCountry(kind.toDocumentKind())

        // Example: a cached list [GB, FR, DE] with countrySet {FR} yields [FR], and an empty
        // countrySet returns all three.
        return if (kind.countrySet
                .isNotEmpty()
        ) {
            supportedDocuments.filter { c ->
                c in kind.countrySet
            }
        } else supportedDocuments
    }

    suspend fun fetchDocumentTypesForCountry(
        documentKind: DocumentKind
    ): List<Country> {
        // Return cached result if available
        documentTypesCache[documentKind]?.let {
            return it
        }

        // Every branch casts the repository to SupportedDocumentsRepositoryImpl, so any other
        // implementation throws here. Kinds not listed get an empty map.
        val map = when (documentKind) {
            DocumentKind.PASSPORT -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getCountryMap()
            DocumentKind.DRIVING_LICENSE -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getDocumentMap()
            DocumentKind.RESIDENCE_PERMIT -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getDocumentTypes()
            DocumentKind.NATIONAL_IDENTITY_CARD -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getDocumentCountries()
            else -> emptyMap()
        }
        // Only the keys are kept, in the map's own iteration order.
        val result = map.keys.toList()
        documentTypesCache[documentKind] = result
        return result
    }
}
