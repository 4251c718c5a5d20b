/*
 * Holds the document id returned for an upload. Equality, hash code and string form depend on that
 * id only.
 */
package com.gallerex.sdk.domain.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for this class, with documentId as its single
 * field.
 */
@Serializable
class UploadDocumentResult(
    val documentId: String
) {
    override fun toString(): String {
        return "UploadDocumentResult(documentId=$documentId)"
    }

    override fun hashCode(): Int {
        return documentId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadDocumentResult) return false

        return documentId == other.documentId
    }
}
