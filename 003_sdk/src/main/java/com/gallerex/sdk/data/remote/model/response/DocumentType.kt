package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Settings for a single document type as returned by the backend.
 *
 * [countries] and [listMode] are optional and default to `null` when absent;
 * [enabled] defaults to `false`.
 */
@Serializable
data class DocumentType(
    val enabled: Boolean = false,
    val countries: List<String>? = null,
    val listMode: String? = null
)
