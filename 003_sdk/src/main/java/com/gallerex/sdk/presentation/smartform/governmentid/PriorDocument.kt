/*
 * Holds a prior document's id with its optional type and country strings.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

internal data class PriorDocument(
    val documentId: String,
    val type: String?,
    val country: String?,
)
