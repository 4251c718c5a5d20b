/*
 * Serializable identity-document fields, each nullable with a null default, so any subset of keys
 * decodes.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class VisualDto(
    val lastName: List<String>? = null,
    val firstName: List<String>? = null,
    val dob: DateOfBirth? = null,
    val birthPlace: String? = null,
    val gender: String? = null,
    val documentNumber: String? = null,
    val issuingCountry: String? = null,
    val issuingAuthority: String? = null,
    val issuingDate: DateOfBirth? = null,
    val expirationDate: DateOfBirth? = null
)
