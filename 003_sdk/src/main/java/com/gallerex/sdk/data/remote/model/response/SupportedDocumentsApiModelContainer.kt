/*
 * Serializable wrapper nesting a SupportedDocumentsApiModel under the key document_check.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SupportedDocumentsApiModelContainer(
    val document_check: SupportedDocumentsApiModel
)
