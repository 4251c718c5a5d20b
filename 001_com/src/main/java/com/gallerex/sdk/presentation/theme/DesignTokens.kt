/*
 * Holds one design token set, read through kotlinx.serialization, that groups colors, scales,
 * typography, components, toggles and logo into nested token types.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks any key still decodes, and callers must
 * handle each field being absent.
 */
@Serializable
data class DesignTokens(
    val updatedAt: String? = null,
    val version: Int? = null,
    val theme: String? = null,
    val colors: DesignTokenModes? = null,
    val rounding: DesignTokenScale? = null,
    val padding: DesignTokenScale? = null,
    val text: DesignTokenTypography? = null,
    val components: DesignTokenComponents? = null,
    val haptics: DesignTokenToggle? = null,
    val animations: DesignTokenToggle? = null,
    val logo: DesignTokenLogo? = null,
)
