/*
 * Holds a serializable color scheme in which primary, secondary and tertiary use interactive roles
 * and the other four use static roles.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits a role still decodes and leaves that role
 * null.
 */
@Serializable
data class DesignTokenColorScheme(
    val primary: DesignTokenInteractiveRole? = null,
    val secondary: DesignTokenInteractiveRole? = null,
    val tertiary: DesignTokenInteractiveRole? = null,
    val surface: DesignTokenStaticRole? = null,
    val error: DesignTokenStaticRole? = null,
    val info: DesignTokenStaticRole? = null,
    val success: DesignTokenStaticRole? = null
)
