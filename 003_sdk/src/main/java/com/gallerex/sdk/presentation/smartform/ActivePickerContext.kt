/*
 * Records the open picker's field together with either its question and base path or a custom pick
 * callback.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal data class ActivePickerContext(
    val basePath: String?,
    val question: QuestionItem?,
    val field: PickerField,
    val customOnPick: ((Picker) -> Unit)?
)
