package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.common.data.Country

/**
 * Seeds a [ResultCache] with the session's prior documents, keyed by [PriorDocument.documentId].
 * An entry whose type is missing or unknown is skipped; a blank or unrecognised country leaves
 * the issuing country null.
 */
internal object PriorDocumentsLoader {
    /**
     * Entries are visited in list order, so when two prior documents share a documentId the later
     * one is the one last passed to put.
     */
    fun seed(
        registry: ResultCache,
        priorDocuments: List<PriorDocument>,
    ) {
        priorDocuments.forEach { prior ->
            val reusable = prior.toReusableDocument() ?: return@forEach
            registry.entries[reusable.documentId] = reusable
        }
    }

    private fun PriorDocument.toReusableDocument(): ReusableDocument? {
        val type = type
        // A null type or an id that fromBackendId does not recognise yields null, and seed skips
        // that entry without reporting it.
        val kind = GovIdDocumentKind.fromBackendId(type ?: return null) ?: return null
        // Country matching ignores case against the enum constant names, so "gbr" and "GBR" both
        // map to the same entry.
        val country = country
            ?.takeIf { it.isNotBlank() }
            ?.let { name -> Country.entries.firstOrNull { it.name.equals(name, true) } }
        return ReusableDocument(
            documentId = documentId,
            type = kind,
            issuingCountry = country,
            skipDocumentCaptureWhenReused = false,
            frontImage = null,
            sourceFormTaskId = null,
        )
    }
}
