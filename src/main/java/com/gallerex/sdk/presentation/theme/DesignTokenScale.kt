package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/** Rounding or padding steps as given in design tokens; a missing step keeps the default. */
@Serializable
data class DesignTokenScale(
    val sm: Int? = null,
    val md: Int? = null,
    val lg: Int? = null,
    val xl: Int? = null,
)
