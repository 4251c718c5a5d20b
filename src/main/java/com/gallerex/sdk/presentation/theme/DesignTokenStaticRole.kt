package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/**
 * Only each state's default colour is read, both in validation and in resolution.
 */
@Serializable
data class DesignTokenStaticRole(
    val bg: DesignTokenStaticState? = null,
    val on: DesignTokenStaticState? = null,
)
