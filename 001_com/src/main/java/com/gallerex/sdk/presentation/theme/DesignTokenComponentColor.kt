/*
 * Holds one optional token color string, left null when the serialized key is absent.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenComponentColor(
    val color: String? = null
)
