/*
 * Serializable model; all four fields default to null, so missing keys still decode.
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
