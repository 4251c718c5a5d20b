package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Defines the maximum allowed distance between the end user's IP and address for the PoA check.
 *
 * @property units The unit used to measure the distance between the end user's IP and address.
 * @property value The numeric distance threshold between the end user's IP address and address. (dependent on units)
 */
@Serializable
data class PoaCheckMaximumIpDistanceToAddress(val units: String? = null, val value: Int? = null)
