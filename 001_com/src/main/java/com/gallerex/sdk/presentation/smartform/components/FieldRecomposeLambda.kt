/*
 * Holds every argument for a SingleLineTextField call, so the field can be drawn later from a
 * composable function object. Invoking it passes the stored values through unchanged, and
 * textColor may be null.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent

/**
 * Values are captured at construction, so showing an updated value, error flag or hint needs a new
 * instance. Edits reach the caller only through onValueChange, which does not change the stored
 * value itself.
 */
internal class FieldRecomposeLambda(
    private val modifier: Modifier,
    private val label: String,
    private val value: String,
    private val placeholder: String,
    private val question: QuestionItemComponent,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val supportingText: String,
    private val hint: String,
    private val isError: Boolean,
    private val textSize: Long,
    private val textColor: Color?,
    private val onValueChange: (String) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
) {
    @Composable
    operator fun invoke() {
        SingleLineTextField(
            modifier = modifier,
            label = label,
            value = value,
            placeholder = placeholder,
            question = question,
            enabled = enabled,
            readOnly = readOnly,
            supportingText = supportingText,
            hint = hint,
            isError = isError,
            textSize = textSize,
            textColor = textColor,
            onValueChange = onValueChange
        )
    }
}
