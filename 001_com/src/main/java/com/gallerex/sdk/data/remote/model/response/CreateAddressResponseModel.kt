/*
 * Deserializable record of a created address, in which id, clientId, line, city and country are
 * required strings and every other field may be null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressResponseModel(
    val id: String,
    val clientId: String,
    val type: String?,
    val propertyNumber: String?,
    val line: String,
    val city: String,
    val state: String?,
    val postalCode: String?,
    val country: String,
    val fromDate: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
