/*
 * Serializable holder for one optional default string, which stays null when the input leaves it
 * out.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
internal data class DesignTokenStaticState(
    val default: String? = null,
)
