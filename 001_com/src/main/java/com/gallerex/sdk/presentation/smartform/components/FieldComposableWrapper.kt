/*
 * Passes its six arguments to DatePickerSection unchanged and in the same order.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

@Composable
private fun FieldComposableWrapper(
    config: String,
    validator: String,
    documentUriHandler: Boolean,
    labelState: Boolean,
    hintState: (String) -> Unit,
    optionState: (Boolean) -> Unit
) {
    DatePickerSection(config, validator, documentUriHandler, labelState, hintState, optionState)
}
