/*
 * Serializable request body for creating an address for a client, pairing required address line,
 * city and country with optional details and request metadata.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so callers may leave them out.
 */
@Serializable
data class AuthorizedCreateAddressRequestModel(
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
    val metadata: RequestMetadata
)
