package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.common.data.Country

/**
 * Adds a registry entry for each prior document whose type token is known, with the country
 * matched by name ignoring case. Documents without a type or with an unknown type are skipped.
 */
internal abstract class PriorDocumentRestorer {
    companion object {
        @JvmStatic
        fun addPriorDocuments(registry: DocumentRegistry, priorDocuments: List<PriorDocument>) {
            priorDocuments.forEach { prior ->
                val documentId = prior.documentId
                val type = prior.type
                val country = prior.country
                val entry = if (type != null) {

                    val kind = DocumentTypeKind.fromToken(type)
                    if (kind != null) {

                        // Blank names give a null country. Otherwise the first Country entry whose
                        // enum name matches ignoring case is used, e.g. "france" matches FRANCE,
                        // and any other name gives null.
                        val countryRef = country?.takeIf { it.isNotBlank() }?.let { name ->
                            Country.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
                        }
                        // Restored entries are marked as not from the gallery, with no mirror
                        // setting and no staged capture.
                        RegistryEntry(
                            documentId = documentId, kind = kind, country = countryRef,
                            gallery = false, mirror = null, stagedCapture = null,
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Entries go into the registry in list order, and skipped documents add nothing.
                if (entry != null) registry.add(entry)
            }
        }
    }
}
