/*
 * Carries an optional field and path decoded from serialized data; any missing key decodes as
 * null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MapTo(
    val field: String? = null,
    val path: String? = null
)
