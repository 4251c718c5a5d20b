/*
 * Serializable autofill request body; mode defaults to "data", clientId to null.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentAutofillRequest(
    val documentId: String,
    val mode: String = "data",
    val clientId: String? = null
)
