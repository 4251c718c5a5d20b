/*
 * Decodes one form option, which carries only its required string value.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FormOptionDto(
    val value: String
)
