package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * A selectable option of a question.
 *
 * - [value] — the string value of the option.
 * - [label] — the text to display for the option.
 */
@Serializable
data class QuestionOptionsItem(
    /** Value of the option. */
    val value: String,

    /** Display label of the option. */
    val label: String
)
