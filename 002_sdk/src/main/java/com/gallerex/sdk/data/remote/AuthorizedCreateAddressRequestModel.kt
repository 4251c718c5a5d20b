/*
 * Request body for creating an address, which adds a client id and request metadata to the address
 * fields. Street line, city, country, client id and metadata are required, and the other fields
 * default to null.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import kotlinx.serialization.Serializable

@Serializable
internal data class AuthorizedCreateAddressRequestModel(
    val clientId: String,
    val type: String? = null,
    val propertyNumber: String? = null,
    val buildingName: String? = null,
    val line: String,
    val city: String,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String,
    val fromDate: String? = null,
    val toDate: String? = null,
    val metadata: RequestMetadata,
)
