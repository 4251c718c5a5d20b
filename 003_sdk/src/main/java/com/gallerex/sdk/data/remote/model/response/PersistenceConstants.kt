/*
 * Holds three optional text fields, each encoded and decoded by ArrayOrCsvStringSerializer.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Null defaults let any key be absent from the input.
 */
@Serializable
data class PersistenceConstants(
    @Serializable(with = ArrayOrCsvStringSerializer::class)
    val type: String? = null,
    @Serializable(with = ArrayOrCsvStringSerializer::class)
    val country: String? = null,
    @Serializable(with = ArrayOrCsvStringSerializer::class)
    val classification: String? = null
)
