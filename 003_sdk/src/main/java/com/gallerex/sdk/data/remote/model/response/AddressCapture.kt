/*
 * Models a serialized response holding one optional enabled flag.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * A missing enabled key decodes as null, not false.
 */
@Serializable
data class AddressCapture(
    val enabled: Boolean? = null
)
