package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Document-level information returned by the backend.
 *
 * Fields:
 * - [documentId] — field metadata keyed by field name, serialized as `document_id`.
 *   Empty map when absent.
 * - [documentTypes] — contextual document type entries, `null` when absent.
 */
@Serializable
data class DocumentInformation(
    @SerialName("document_id") val documentId: Map<String, FieldMeta> = emptyMap(),
    val documentTypes: List<ContextualDocumentTypeEntry>? = null
)
