package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/** A date as the backend reads it from a document; any part may be missing. */
@Serializable
data class DateOfBirth(val day: Int? = null, val month: Int? = null, val year: Int? = null)

/** The holder's address as read from a document. */
@Serializable
data class Address(
    val street: String? = null,
    val houseNumber: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val district: String? = null,
    val apartment: String? = null,
)
