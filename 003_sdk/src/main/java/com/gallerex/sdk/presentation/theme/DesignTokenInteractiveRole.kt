package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/** Per-role background + content states. */
@Serializable
data class DesignTokenInteractiveRole(
    val bg: DesignTokenInteractiveStates? = null,
    val on: DesignTokenInteractiveStates? = null,
)
