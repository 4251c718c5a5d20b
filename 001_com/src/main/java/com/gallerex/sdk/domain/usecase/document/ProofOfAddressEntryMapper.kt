/*
 * Turns a contextual document entry into a proof-of-address option, taking the name, localized
 * names and contextual label from the entry and keeping the supplied type.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.response.ContextualDocumentTypeEntry
import com.gallerex.sdk.domain.model.DocumentOption

object ProofOfAddressEntryMapper : (
    ContextualDocumentTypeEntry, ProofOfAddressDocumentType,
) -> DocumentOption {
    override fun invoke(entry: ContextualDocumentTypeEntry, type: ProofOfAddressDocumentType): DocumentOption {
        // A missing nameLang becomes an empty list, and the fourth argument is always null here.
        return DocumentOption(entry.name, entry.nameLang ?: emptyList(), entry.contextualLabel, null, type)
    }
}
