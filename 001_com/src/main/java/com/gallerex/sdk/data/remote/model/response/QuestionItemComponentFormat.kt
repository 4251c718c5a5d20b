/*
 * Response model giving a component's format type and optional validation string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable data class QuestionItemComponentFormat(
    val type: ComponentFormat,
    val validation: String?,
)
