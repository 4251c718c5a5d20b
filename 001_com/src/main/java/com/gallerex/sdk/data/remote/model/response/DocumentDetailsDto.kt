/*
 * Serializable document details whose fields all default to null, so any absent key decodes as
 * null; issuing and expiration dates both use the DateOfBirth type.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class DocumentDetailsDto(
    val documentNumber: String? = null,
    val documentType: String? = null,
    val documentSubtypes: List<String>? = null,
    val issuingCountry: String? = null,
    val issuingAuthority: String? = null,
    val issuingDate: DateOfBirth? = null,
    val expirationDate: DateOfBirth? = null
)
