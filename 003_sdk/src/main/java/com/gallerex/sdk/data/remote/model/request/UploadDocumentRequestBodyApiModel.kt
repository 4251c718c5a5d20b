/*
 * Serializable body for a document upload: a file name, data as a string, an in-flight check flag
 * and metadata. A strict selection flag is optional and defaults to null.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class UploadDocumentRequestBodyApiModel(
    val fileName: String,
    val data: String,
    val performInFlightCheck: Boolean,
    val metadata: RequestMetadata,
    val strictDocumentSelection: Boolean? = null
)
