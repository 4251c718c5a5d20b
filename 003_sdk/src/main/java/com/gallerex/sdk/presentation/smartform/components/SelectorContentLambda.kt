/*
 * Packages the arguments of one SelectorComposable call into a composable function object, so the
 * selector is built later from values fixed at construction. Each field passes through under the
 * same name except backgroundColor, which goes to overrideBackgroundColor; the content and
 * onValueChange callbacks are handed over as given.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SelectorContentLambda(
    private val modifier: Modifier,
    private val items: List<String>,
    private val label: String,
    private val value: String,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val hint: String,
    private val required: Boolean,
    private val backgroundColor: Long,
    private val content: (String) -> Unit,
    private val onValueChange: (String) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() { SelectorComposable(
                modifier = modifier,
                items = items,
                label = label,
                value = value,
                enabled = enabled,
                readOnly = readOnly,
                hint = hint,
                required = required,
                overrideBackgroundColor = backgroundColor,
                content = content,
                onValueChange = onValueChange
            ) }
}
