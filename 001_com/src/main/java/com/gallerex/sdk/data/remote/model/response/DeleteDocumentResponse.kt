/*
 * Serializable response with one required statusCode string; decoding fails if the key is absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDocumentResponse(
    val statusCode: String
)
