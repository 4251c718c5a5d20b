/*
 * Serializable body for an authorized address-creation request. It needs a client id, street line,
 * city, country and scan metadata, and can carry optional address details and from/to dates.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.ScanRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the default class name wherever this type is serialized
 * polymorphically.
 */
@Serializable
@SerialName("com.gallerex.sdk.data.remote.AddressApiService.AuthorizedCreateAddressRequestModel")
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
    val metadata: ScanRequest
)
