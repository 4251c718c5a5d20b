/*
 * Adapts a TextFieldValue callback to AadhaarInputFilter by passing only the text and the
 * selection. Composition data is dropped.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.ui.text.input.TextFieldValue

internal class TextValueChangeListener(
    private val onValueChange: AadhaarInputFilter
) : Function1<TextFieldValue, Unit> {

    override fun invoke(newValue: TextFieldValue) {
        onValueChange(newValue.text, newValue.selection)
    }

}
