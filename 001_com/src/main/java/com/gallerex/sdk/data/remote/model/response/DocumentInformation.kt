/*
 * Serializable document data whose fields both have defaults, so an empty object decodes.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentInformation(
    val document_id: Map<String, FieldMeta> = emptyMap(),
    val documentTypes: List<ContextualDocumentTypeEntry>? = null
)
