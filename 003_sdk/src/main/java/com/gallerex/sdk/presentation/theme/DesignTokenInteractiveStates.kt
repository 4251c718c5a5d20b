package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/** Interactive state set (default / hover / active / disabled) for a role. */
@Serializable
data class DesignTokenInteractiveStates(
    val default: String? = null,
    val hover: String? = null,
    val active: String? = null,
    val disabled: String? = null,
)
