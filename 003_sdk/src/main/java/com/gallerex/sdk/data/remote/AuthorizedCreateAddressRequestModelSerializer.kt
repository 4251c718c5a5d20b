/*
 * Declares a kotlinx.serialization request model for creating an address, where client id, line,
 * city, country and metadata are required and the remaining address details and date range default
 * to null.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name fixes the descriptor name no matter where the class is declared.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.AddressApiService.AuthorizedCreateAddressRequestModel")
private data class AuthorizedCreateAddressRequestModel internal constructor(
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
