/*
 * Immutable value pairing a request id with the form path it belongs to.
 */
package com.gallerex.sdk.presentation.smartform

internal data class PendingDocumentUploadAutoOpen(
    val requestId: Int,
    val path: String,
)
