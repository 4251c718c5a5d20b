/*
 * Matches PersistenceConstants field for field, with each of the three strings passing through
 * ArrayOrCsvStringSerializer.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null because of the defaults.
 */
@Serializable
data class PersistenceConstantsDto(
    @Serializable(with = ArrayOrCsvStringSerializer::class)
    val type: String? = null,
    @Serializable(with = ArrayOrCsvStringSerializer::class)
    val country: String? = null,
    @Serializable(with = ArrayOrCsvStringSerializer::class)
    val classification: String? = null
)
