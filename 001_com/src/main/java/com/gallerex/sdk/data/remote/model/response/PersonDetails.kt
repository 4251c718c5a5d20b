/*
 * Serializable person record: both names are required, and dob and nationality default to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PersonDetails(
    val firstName: String,
    val lastName: String,
    val dob: String? = null,
    val nationality: String? = null,
)
