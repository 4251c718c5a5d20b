package com.gallerex.sdk.domain.model

/** Autofill data read from an uploaded document (built by DtoMapper). */
data class ClientDetails(val idNumber: String?, val profile: Profile?, val address: Address?)

data class Profile(
    val firstName: String?, val lastName: String?, val middleName: String?,
    val gender: String?, val nationality: String?, val dateOfBirth: DateOfBirth?
)

/**
 * Domain copy of the response Address. It has the same fields, but none have defaults.
 */
data class Address(
    val street: String?, val houseNumber: String?, val city: String?, val state: String?,
    val postalCode: String?, val country: String?, val district: String?, val apartment: String?
)
