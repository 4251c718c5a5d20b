/*
 * Builds the document and proof-of-address choices for a country. It fetches the country configs,
 * picks the one for the country, and merges that config's document-type entries with the items
 * already created in the session. The two list methods differ only in which config section they
 * read and which mapping lambdas they hand to the shared merge.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ApiSuccess
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry
import com.gallerex.sdk.data.remote.model.response.CountryConfig
import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import com.gallerex.sdk.domain.model.DocumentItem

internal class GetContextualDocumentTypes(
    private val contextualizationRepository: ContextualizationRepository,
) {
    /**
     * Null unless the fetch is an ApiSuccess; a null or UNSPECIFIED country is looked up by a null
     * name.
     */
    suspend fun getDocumentsForCountry(country: Country?): CountryConfig? {
        val result = contextualizationRepository.getCountryConfigs() as? ApiSuccess ?: return null
        return result.data.getForCountry(country?.takeIf { it != Country.UNSPECIFIED }?.name)
    }

    suspend fun getDocumentTypes(country: Country?, createdSessionItems: List<Documents>): List<DocumentItem>? {
        val config = getDocumentsForCountry(country)
        return mergeDocumentTypes(
            config?.document?.documentTypes,
            createdSessionItems,
            { it.documentKey },
            { entry, doc -> (doc as? Documents)?.let { createdItem -> entry.toDocument(createdItem) } },
            { (it as Documents).toDocument() },
        )
    }

    suspend fun getPoaDocumentTypes(country: Country?, createdSessionItems: List<ProofOfAddresses>): List<DocumentItem>? {
        val config = getDocumentsForCountry(country)
        return mergeDocumentTypes(
            config?.poa?.documentTypes,
            createdSessionItems,
            { it.documentKey },
            { entry, doc -> (doc as? ProofOfAddresses)?.let { createdItem -> entry.toPoaDocument(createdItem) } },
            { (it as ProofOfAddresses).toDocument() },
        )
    }

    /**
     * Null when there are no entries or no visible entry matches. Otherwise keeps config order for
     * visible entries with a matching created item, using the first item per key, then appends
     * items whose key no entry names; items keyed to hidden entries and extra duplicates are
     * dropped. Example: entries A and hidden B with items a1, a2, b, c give [A(a1), c].
     */
    private fun <T> mergeDocumentTypes(
        contextualEntries: List<ContextualDocumentTypeEntry>?,
        createdSessionItems: List<T>,
        canonicalType: (T) -> Any?,
        toDocument: (ContextualDocumentTypeEntry, T) -> DocumentItem?,
        createdToDocument: (T) -> DocumentItem,
    ): List<DocumentItem>? {
        if (contextualEntries.isNullOrEmpty()) return null
        val createdByKey = createdSessionItems.groupBy(canonicalType)

        val contextualItems = contextualEntries
            .filter { it.hidden != true && it.unsupported != true }
            .mapNotNull { entry ->
                entry.canonicalType
                    ?.let { createdByKey[it]?.first() }
                    ?.let { createdItem -> toDocument(entry, createdItem) }
            }
        if (contextualItems.isEmpty()) return null

        val mappedKeys = contextualEntries.mapNotNull { it.canonicalType }.toSet()
        val unmatchedCreatedItems = createdSessionItems
            .filter { canonicalType(it) !in mappedKeys }
            .map(createdToDocument)
        return contextualItems + unmatchedCreatedItems
    }
}
