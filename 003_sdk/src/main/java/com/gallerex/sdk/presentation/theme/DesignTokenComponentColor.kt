/*
 * Serializable holder for one optional color string, null when absent.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenComponentColor
constructor(
    val color: String? = null,
)
