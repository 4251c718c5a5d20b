/*
 * A stateless function object that pairs a remote entry with an identity document type.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry
import com.gallerex.sdk.domain.model.DocumentOption

/**
 * Transform data entry to [DocumentOption]
 */
object DocumentEntryMapper : (ContextualDocumentTypeEntry, IdentityDocumentType) -> DocumentOption {
    override operator fun invoke(entry: ContextualDocumentTypeEntry, type: IdentityDocumentType): DocumentOption {
        // A null nameLang becomes an empty list, while the name and contextual label pass through
        // unchanged.
        return DocumentOption(entry.name, entry.nameLang ?: emptyList(), entry.contextualLabel, type)
    }
}
