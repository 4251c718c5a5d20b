package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Writes the request metadata of photo, video and address bodies. */
object MetadataSerializer : KSerializer<ScanRequest> by ScanRequest.serializer()

/**
 * line, city, country and metadata have no default, so decoding fails without them. The other
 * fields may be left out.
 */
@Serializable
data class AddressUploadRequest(
    val type: String? = null,
    val propertyNumber: String? = null,
    val buildingName: String? = null,
    val line: String,
    val city: String,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String,
    val metadata: ScanRequest,
)

/** Body of addresses/autocomplete: the address lines picked by the user. */
@Serializable
data class AddressCaptureRequest(val address: List<String>, val type: String = "address_transform")

/** Body of clients/update. */
@Serializable
data class CustomerInfoRequest(
    var clientId: String? = null,
    val email: String? = null,
    val emailAddress: String? = null,
    val mobile: String? = null,
    val telephone: String? = null,
    val externalId: String? = null,
    val joinedDate: String? = null,
    val personDetails: PersonDetailsRequestBody? = null,
    val companyDetails: CompanyDetailsRequestBody? = null,
    val customFields: Map<String, String>? = null,
    val taskIdOfAutofillVerification: String? = null,
)

/**
 * Every field defaults to null, so an empty object decodes to a body with no details. Each field
 * can be left unset on its own.
 */
@Serializable
data class PersonDetailsRequestBody(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val nationality: String? = null,
    val birthCountry: String? = null,
    val ssn: String? = null,
    val socialInsuranceNumber: String? = null,
    val nationalIdentityNumber: String? = null,
    val taxIdentificationNumber: String? = null,
)

/** Writes the form result of a resource body. */
internal object FormResultRequestSerializer : KSerializer<FormResultRequest> by FormResultRequest.serializer()
