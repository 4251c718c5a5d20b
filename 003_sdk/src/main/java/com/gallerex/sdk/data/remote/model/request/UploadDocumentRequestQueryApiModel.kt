/*
 * Pairs a document id with a document side string. Unlike the upload body, it has no @Serializable
 * annotation.
 */
package com.gallerex.sdk.data.remote.model.request

internal data class UploadDocumentRequestQueryApiModel(
    val documentId: String,
    val documentSide: String
)
