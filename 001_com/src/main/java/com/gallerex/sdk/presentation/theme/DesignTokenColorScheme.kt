package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/**
 * Color scheme of the SDK's design tokens. Every role is optional.
 */
@Serializable
/**
 * Roles left out of the serialized input deserialize as null, so consumers must supply their own
 * fallback for each missing role.
 */
data class DesignTokenColorScheme(val primary: DesignTokenInteractiveRole? = null,
                                  val secondary: DesignTokenInteractiveRole? = null,
                                  val tertiary: DesignTokenInteractiveRole? = null,
                                  val surface: DesignTokenStaticRole? = null,
                                  val error: DesignTokenStaticRole? = null,
                                  val info: DesignTokenStaticRole? = null,
                                  val success: DesignTokenStaticRole? = null)
