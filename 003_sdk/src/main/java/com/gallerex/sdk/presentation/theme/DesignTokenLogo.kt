/*
 * Holds three optional footer strings, each null when missing from serialized input.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenLogo(
    val footerLight: String? = null,
    val footerDark: String? = null,
    val footerText: String? = null
)
