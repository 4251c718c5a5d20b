/*
 * Composable content lambda that renders Label from its stored fields on each composition.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class OutlinedTextFieldContent(
    val modifier: Modifier,
    val label: String,
    val value: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val required: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The field's value is passed as Label's hint, and label is passed as its text, so the
        // property names and parameter names do not line up.
        Label(
            modifier = modifier,
            text = label,
            hint = value,
            enabled = enabled,
            readOnly = readOnly,
            required = required
        )
    }
}
