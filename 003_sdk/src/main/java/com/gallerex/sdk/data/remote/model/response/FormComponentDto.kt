/*
 * Carries one form component decoded from serialized data.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Only componentType must be present; missing fields decode as null.
 */
@Serializable
data class FormComponentDto(
    val componentType: String,
    val options: List<FormOptionDto>? = null,
    val value: String? = null,
    val icon: String? = null,
)
