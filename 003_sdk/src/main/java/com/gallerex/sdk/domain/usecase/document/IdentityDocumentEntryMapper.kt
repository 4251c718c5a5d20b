/*
 * Stateless function object that turns a contextual document type entry and an identity document
 * type into a DocumentItem, usable wherever a two-argument mapping function is expected.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry
import com.gallerex.sdk.domain.model.DocumentItem

/**
 * Maps an identity document entry and its type to a [DocumentItem].
 */
object IdentityDocumentEntryMapper :
    (ContextualDocumentTypeEntry, IdentityDocumentType) -> DocumentItem {

    override fun invoke(
        entry: ContextualDocumentTypeEntry,
        type: IdentityDocumentType
    ): DocumentItem {
        // A null nameLang becomes an empty list; the proof-of-address type keeps DocumentItem's
        // default.
        return DocumentItem(
            name = entry.name,
            nameLang = entry.nameLang ?: emptyList(),
            contextualLabel = entry.contextualLabel,
            identityDocType = type
        )
    }
}
