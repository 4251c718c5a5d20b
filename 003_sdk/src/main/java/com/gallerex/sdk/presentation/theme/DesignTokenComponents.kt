/*
 * Serializable component tokens with an optional overlay color, read and written under the serial
 * name background-overlay.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenComponents
constructor (
    @SerialName("background-overlay")
    val backgroundOverlay: DesignTokenComponentColor? = null
)
