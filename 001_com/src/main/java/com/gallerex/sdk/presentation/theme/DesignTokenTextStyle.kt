/*
 * Serializable text style whose fields all default to null, so input that lacks any key still
 * decodes.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenTextStyle(
    val family: String? = null,
    val weight: Int? = null,
    val size: Float? = null,
    @SerialName("line-height") val lineHeight: Float? = null,
)
