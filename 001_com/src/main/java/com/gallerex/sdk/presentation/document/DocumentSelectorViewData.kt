/*
 * View data for the document selector: the available identity document types and an optional list
 * of contextual options. Equality and hashing are overridden so that two instances with arrays of
 * equal content count as equal.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.DocumentOption

internal data class DocumentSelectorViewData(
    val identityDocumentTypesArray: Array<IdentityDocumentType>,
    val contextualOptions: List<DocumentOption>?,
) {
    // Arrays are compared by content rather than by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other class is never equal to this.
        if (javaClass != other?.javaClass) return false

        other as DocumentSelectorViewData

        if (!identityDocumentTypesArray.contentEquals(other.identityDocumentTypesArray)) return false
        if (contextualOptions != other.contextualOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identityDocumentTypesArray.contentHashCode()
        // A null options list adds 0. For example, an array hash of h and null options gives 31·h.
        result = 31 * result + (contextualOptions?.hashCode() ?: 0)
        return result
    }
}
