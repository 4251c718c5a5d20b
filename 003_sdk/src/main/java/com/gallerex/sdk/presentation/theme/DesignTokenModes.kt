/*
 * Pairs optional light and dark color schemes, each null if missing.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenModes(
    val light: DesignTokenColorScheme? = null,
    val dark: DesignTokenColorScheme? = null
)
