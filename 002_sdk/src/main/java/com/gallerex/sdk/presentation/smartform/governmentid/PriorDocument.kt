package com.gallerex.sdk.presentation.smartform.governmentid

/**
 * A previously captured document: its id, its type token and its country name, the latter two
 * possibly null.
 */
internal data class PriorDocument(
    val documentId: String,
    val type: String?,
    val country: String?,
)
