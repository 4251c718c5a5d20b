/*
 * Serializable holder for one optional on/off flag; a missing enabled field decodes to null.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

@Serializable
data class DesignTokenToggle(
    val enabled: Boolean? = null
)
