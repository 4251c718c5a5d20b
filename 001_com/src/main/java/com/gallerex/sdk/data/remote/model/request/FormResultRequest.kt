/*
 * Serializable form result: an id plus section results keyed by string.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class FormResultRequest(
    val id: String,
    val sections: Map<String, FormSectionResultRequest>
)
