/*
 * Holds the parts of an address; only country is required, so decoding fails without it, while
 * every other part defaults to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TransformAutocompleteAddressResponseModel(
    val propertyNumber: String? = null,
    val buildingName: String? = null,
    val line: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String
)
