/*
 * A serializable wire model whose fields all default to null, so any of them may be missing; the
 * name fields are lists of strings.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class VisualMrzDto(
    val lastName: List<String>? = null,
    val firstName: List<String>? = null,
    val dob: DateOfBirth? = null,
    val nationality: String? = null,
    val gender: String? = null,
    val documentNumber: String? = null,
    val issuingCountry: String? = null,
    val expirationDate: DateOfBirth? = null,
)
