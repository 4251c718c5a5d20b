/*
 * Internal model with optional units and Int value, each null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PoaCheckMaximumIpDistanceToAddress(val units: String? = null, val value: Int? = null)
