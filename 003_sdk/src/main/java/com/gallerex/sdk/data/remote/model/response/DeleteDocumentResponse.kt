/*
 * Decodes a document deletion reply's status code string; decoding fails when statusCode is
 * absent, having no default.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteDocumentResponse(
    val statusCode: String
)
