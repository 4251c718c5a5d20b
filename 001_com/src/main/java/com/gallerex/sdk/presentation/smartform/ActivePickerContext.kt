/*
 * Bundles what an open picker is filling: its base path, question, field type and an optional
 * callback that replaces the default pick handling.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem

data class ActivePickerContext(
    val basePath: String?,
    val question: QuestionItem?,
    val field: FormFieldType,
    val customOnPick: ((String) -> Unit)?
)
