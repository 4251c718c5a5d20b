/*
 * Response model for a question component: its type, placeholder, optional format and options.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable data class QuestionItemComponent(
    val componentType: ComponentType,
    val placeholder: String,
    val format: QuestionItemComponentFormat?,
    val options: List<QuestionOptionsItem>?,
)
