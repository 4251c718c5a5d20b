/*
 * Holds every argument of DocumentUploadTrigger and renders it with exactly those values when
 * invoked in a composition. This lets the trigger be handed around as a plain composable lambda.
 * It keeps no state beyond the constructor values.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Composable wrapper that renders the document upload trigger
class FormFieldContent(
    private val label: String,
    private val hint: String,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val fieldState: SingleDocumentPickAction,
    private val modifier: Modifier,
    private val supportingText: String,
    private val placeholder: String,
    private val onClick: () -> Unit,
    private val readOnly: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Named arguments keep each stored value bound to its parameter even if the parameter
        // order changes.
        DocumentUploadTrigger(
            label = label,
            hint = hint,
            enabled = enabled,
            isError = isError,
            fieldState = fieldState,
            modifier = modifier,
            supportingText = supportingText,
            placeholder = placeholder,
            onClick = onClick,
            readOnly = readOnly,
        )
    }
}
