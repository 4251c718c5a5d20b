/*
 * Pairs an error type with a message; ParsedErrorSerializer needs both, so the defaults only apply
 * when built in code.
 */
package com.gallerex.sdk.presentation.common

import kotlinx.serialization.Serializable

@Serializable(with = ParsedErrorSerializer::class)
data class ParsedError(
    val type: String = "Unknown Error",
    val message: String = ""
)
