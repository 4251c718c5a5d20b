/*
 * Maps a JSON object whose six snake_case keys each optionally hold a DocumentType, giving one
 * nullable property per document kind.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a response that omits any of these keys still decodes,
 * leaving that property null.
 */
@Serializable
data class DocumentTypes(
    @SerialName("passport")
    val passport: DocumentType? = null,
    @SerialName("driving_license")
    val drivingLicense: DocumentType? = null,
    @SerialName("national_identity_card")
    val nationalIdentityCard: DocumentType? = null,
    @SerialName("residence_permit")
    val residencePermit: DocumentType? = null,
    @SerialName("bank_statement")
    val bankStatement: DocumentType? = null,
    @SerialName("utility_bill")
    val utilityBill: DocumentType? = null,
)
