/*
 * Serializable holder of three optional footer strings, each defaulting to null when missing.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenLogo(
    val footerLight: String? = null,
    val footerDark: String? = null,
    val footerText: String? = null
)
