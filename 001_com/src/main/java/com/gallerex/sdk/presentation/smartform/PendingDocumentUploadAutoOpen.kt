/*
 * Pairs a request id with the form path whose document upload is pending.
 */
package com.gallerex.sdk.presentation.smartform

data class PendingDocumentUploadAutoOpen(
    val requestId: Int,
    val path: String
)
