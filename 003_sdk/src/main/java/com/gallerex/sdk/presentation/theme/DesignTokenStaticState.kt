/*
 * Serializable holder for one optional default value, which stays null when the input omits it.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenStaticState(
    val default: String? = null
)
