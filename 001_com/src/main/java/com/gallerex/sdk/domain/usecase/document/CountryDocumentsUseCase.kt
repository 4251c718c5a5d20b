/*
 * Builds the document options offered for a country by merging that country's contextual
 * configuration with the caller's supplied document types. fetchDocumentsByCountry resolves the
 * country config, then mergeEntries pairs each entry that is not hidden or unsupported with the
 * supplied type sharing its canonical key, and appends unmatched supplied types through a fallback
 * mapper. Identity and proof-of-address documents share this merge with different key functions
 * and mappers. A null result means there is no usable contextual data.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ContextualizationResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry
import com.gallerex.sdk.data.remote.model.response.CountryConfig
import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import com.gallerex.sdk.domain.model.DocumentOption

internal class CountryDocumentsUseCase(
    private val contextualizationRepository: ContextualizationRepository,
) {
    /**
     * Output order is matched entries in repository order, then the remaining supplied types in
     * their supplied order.
     */
    private fun <T : Any> mergeEntries(
        entries: List<ContextualDocumentTypeEntry>?,
        suppliedDocTypes: Collection<T>,
        getMappingKey: (T) -> String?,
        entryMapper: (ContextualDocumentTypeEntry, T) -> DocumentOption?,
        fallbackMapper: (T) -> DocumentOption,
    ): List<DocumentOption>? {
        // Only the first type under each key is ever paired with an entry, but every type sharing
        // that key is kept out of the fallback list.
        val nonNullSuppliedDocTypes: Map<String?, List<T>> = suppliedDocTypes.groupBy(getMappingKey)

        if (entries.isNullOrEmpty())
            return null

        val contextualized =
            entries.filterNot {
                it.hidden == true
            }.filterNot {
                it.unsupported == true
            }.mapNotNull {
                // An entry with no canonicalType, or a key that no supplied type produces, is
                // dropped, as is any entry the mapper turns into null.
                val item = it.canonicalType?.let { ct -> nonNullSuppliedDocTypes[ct]?.firstOrNull() }
                item?.let { i -> entryMapper.invoke(it, i) }
            }
        if (contextualized.isEmpty())
            return null

        // supplied types without a contextual entry are appended through the fallback mapper
        val contextualTypesMap =
            entries.mapNotNull { contextualEntry -> contextualEntry.canonicalType }.toHashSet()
        // Hidden and unsupported entries still count as contextual keys here, so a type matched
        // only by one of them appears in neither list; a type with a null key always falls through
        // to the fallback.
        val rest =
            suppliedDocTypes.filterNot { type -> contextualTypesMap.contains(getMappingKey(type)) }
                .map(fallbackMapper)

        return contextualized + rest
    }

    private suspend fun fetchDocumentsByCountry(in_country: Country?): CountryConfig? {
        // Any repository result that is not a ContextualizationResult ends the lookup with null.
        val c = contextualizationRepository.fetchContextualization() as? ContextualizationResult ?: return null
        // A null or UNSPECIFIED country becomes a null key for the config lookup.
        val ct = if (in_country != null && in_country != Country.UNSPECIFIED) in_country.name else null
        return c.data.findCountryConfig(ct)
    }

    suspend fun getContextualizedDocuments(
        country: Country,
        suppliedDocTypes: List<IdentityDocumentType>,
    ): List<DocumentOption>? = mergeEntries(
        fetchDocumentsByCountry(country)?.document?.documentTypes,
        suppliedDocTypes,
        IdentityDocumentTypeToString,
        DocumentEntryMapper,
        ContextualizedEntryFallback,
    )

    suspend fun getAdditionalDocuments(
        country: Country,
        suppliedDocTypes: List<ProofOfAddressDocumentType>,
    ): List<DocumentOption>? = mergeEntries(
        fetchDocumentsByCountry(country)?.poa?.documentTypes,
        suppliedDocTypes,
        ProofOfAddressTypeToString,
        ProofOfAddressEntryMapper,
        ContextualizedFallbackMapper,
    )
}
