/*
 * Serializable response model holding one license_id FieldMeta, which may be null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class DriversInformation(
    val license_id: FieldMeta?,
)
