/*
 * Serializable text style token in which every field is optional and stays null when absent.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenTextStyle(
    val family: String? = null,
    val weight: Int? = null,
    val size: Float? = null,
    @SerialName("line-height") val lineHeight: Float? = null
)
