/*
 * A composable that passes every parameter unchanged to SignatureFieldContent and adds no state or
 * logic of its own, so both the text and typedText values and both callbacks reach it as given.
 */
package com.gallerex.sdk.presentation.smartform.components.signature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.smartform.TextValueListener

@Composable
internal fun SignatureContent(
    modifier: Modifier,
    label: String,
    text: String,
    enabled: Boolean,
    typedText: String,
    readOnly: Boolean,
    placeholder: String,
    question: TextValueListener?,
    onTextChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    // Arguments are passed by name, so reordering parameters cannot mismatch them.
    SignatureFieldContent(
        modifier = modifier,
        label = label,
        text = text,
        enabled = enabled,
        typedText = typedText,
        readOnly = readOnly,
        placeholder = placeholder,
        question = question,
        onTextChange = onTextChange,
        onClear = onClear,
    )
}
