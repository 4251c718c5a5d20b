/*
 * Decodes the license_id key, which has no default: the key must be present, though its value may
 * be null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriversInformation (
	@SerialName("license_id") val license_id : FieldMeta?
)
