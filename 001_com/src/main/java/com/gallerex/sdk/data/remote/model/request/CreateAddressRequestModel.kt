/*
 * Serializable request body for creating an address; line, city, country and metadata must be
 * supplied, and every other field defaults to null.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressRequestModel(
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
