/*
 * Internal serializable record of three optional strings; each absent key decodes to null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class PersistenceConstantsDto(
    val type: String? = null,
    val country: String? = null,
    val classification: String? = null
)
