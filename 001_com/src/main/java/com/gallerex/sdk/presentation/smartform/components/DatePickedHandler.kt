/*
 * Turns a date picked as epoch milliseconds into text, writes it into the field state, reports it
 * and then closes the picker.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.SimpleDateFormat
import java.util.Date

class DatePickedHandler(
    private val format: SimpleDateFormat,
    private val onDateSelected: (String) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val textState: MutableState<TextFieldValue>
) : Function1<Long, Unit> {
    /**
     * The time is formatted in the SimpleDateFormat's own time zone and locale.
     */
    override fun invoke(selectedDate: Long) {
        val formatted = format.format(Date(selectedDate))
        // The selection is collapsed to the end of the new text, so a formatted string of length
        // 10 puts the cursor at 10.
        textState.value = textState.value.copy(
            text = formatted,
            selection = TextRange(formatted.length)
        )
        // The field text is updated before the callbacks run, and passing false to onDismiss comes
        // last to close the picker.
        onDateSelected(formatted)
        onDismiss(false)
    }
}
