/*
 * Decoded input record whose four fields all default to null, so any key may be left out.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Input(
    val email: String? = null,
    val entityName: String? = null,
    val personDetails: PersonDetails? = null,
    val type: String? = null
)
