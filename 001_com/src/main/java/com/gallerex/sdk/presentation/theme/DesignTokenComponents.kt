/*
 * Serializable container for component-level color tokens.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenComponents(
    @SerialName("background-overlay")
    val backgroundOverlay: DesignTokenComponentColor? = null
)
