/*
 * A serializable holder for three optional strings, each null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PersistenceConstants(
    val type: String? = null,
    val country: String? = null,
    val classification: String? = null
)
