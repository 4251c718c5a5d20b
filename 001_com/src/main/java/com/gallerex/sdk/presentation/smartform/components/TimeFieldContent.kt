/*
 * Composable lambda object that renders TimePickerSection from captured values. The enabled flag
 * controls whether the dialog is shown, and a selected time goes to onChange. Visibility changes
 * go to onDismiss, and the time text and formatter are passed through unchanged.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import java.text.SimpleDateFormat

internal class TimeFieldContent(
    private val text: String,
    private val enabled: Boolean,
    private val onChange: (String) -> Unit,
    private val format: SimpleDateFormat,
    private val onDismiss: (Boolean) -> Unit,
    private val changed: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TimePickerSection(
            timeText = text,
            showDialog = enabled,
            onTimeSelected = onChange,
            formatter = format,
            onShowDialogChange = onDismiss
        )
    }
}
