/*
 * Serializable pair of optional settings, each null when not supplied.
 */
package com.gallerex.sdk.analytics.model

import kotlinx.serialization.Serializable

/**
 * :exclude: Do not document
 */
@Serializable
data class Options(
        val inFlightChecks: Int? = null,
        val taskMLAssistance: Boolean? = null
) {
    companion object
}
