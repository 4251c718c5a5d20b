/*
 * Serializable request body whose only field, type, defaults to "contextualisation".
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ContextualizationRequest (
    val type: String = "contextualisation"
)
