/*
 * Wraps a call to MultiLineTextField in a class that implements a composable function type, so the
 * call and all its arguments can be stored and passed around as a single value.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent

internal class ColoredComposable(
    private val modifier: Modifier,
    private val title: String,
    private val subtitle: String,
    private val placeholder: String,
    private val item: QuestionItemComponent,
    private val enabled: Boolean,
    private val required: Boolean,
    private val colorValue: Long,
    private val color: Color?,
    private val errorMessage: String,
    private val content: (String) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every constructor value is forwarded unchanged by name; both colorValue and the nullable
        // color are passed.
        MultiLineTextField(
            modifier = modifier,
            title = title,
            subtitle = subtitle,
            placeholder = placeholder,
            item = item,
            enabled = enabled,
            required = required,
            colorValue = colorValue,
            color = color,
            errorMessage = errorMessage,
            content = content
        )
    }
}
