/*
 * Serializable holder for an optional on/off flag.
 */
package com.gallerex.sdk.presentation.theme

import kotlinx.serialization.Serializable

/**
 * A missing enabled field decodes to null, distinct from false.
 */
@Serializable
internal data class DesignTokenToggle(
    val enabled: Boolean? = null,
)
