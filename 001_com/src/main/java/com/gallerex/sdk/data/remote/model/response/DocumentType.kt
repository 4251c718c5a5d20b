/*
 * Serializable document-type settings: enabled defaults to false; countries and listMode default
 * to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class DocumentType(
    val enabled: Boolean = false,
    val countries: List<String>? = null,
    val listMode: String? = null
)
