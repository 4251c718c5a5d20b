/*
 * Stateless function object that turns a contextual document type entry and a proof-of-address
 * type into a DocumentItem, usable wherever a two-argument mapping function is expected.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry
import com.gallerex.sdk.domain.model.DocumentItem

/**
 * Maps a proof-of-address entry and its type to a [DocumentItem].
 */
object ProofOfAddressEntryMapper :
    (ContextualDocumentTypeEntry, ProofOfAddressDocumentType) -> DocumentItem {

    override fun invoke(
        entry: ContextualDocumentTypeEntry,
        type: ProofOfAddressDocumentType
    ): DocumentItem {
        // A null nameLang becomes an empty list; the identity document type keeps DocumentItem's
        // default.
        return DocumentItem(
            name = entry.name,
            nameLang = entry.nameLang ?: emptyList(),
            contextualLabel = entry.contextualLabel,
            proofOfAddressDocType = type
        )
    }
}
