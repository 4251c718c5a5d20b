package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/** A country's address form: field order and each field's label and rules. */
@Serializable
data class AddressInformation(
    val format: List<String> = emptyList(),
    val propertyNumber: AddressField? = null,
    val buildingName: AddressField? = null,
    val line: AddressField? = null,
    val city: AddressField? = null,
    val state: AddressField? = null,
    val postalCode: AddressField? = null,
    val country: AddressField? = null,
)

/**
 * Address2 is this class. In this package the plain name Address is the holder-detail class.
 */
typealias Address2 = AddressInformation

typealias Tax = TaxInformation
