/*
 * Serializable key with a required flag defaulting to true; the key is read only through keyName.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Field(
    private val key: String,
    val required: Boolean = true
) {
    val keyName: String get() = key
}
