/*
 * Hosts TimePickerDialogLambda in a Dialog and gives it local hour and minute states plus the
 * dismiss and confirm callbacks.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

@Composable
fun TimePickerDialog(onDismissRequest: () -> Unit, confirmButton: TimePickerConfirmAction2, hour: Int, minute: Int, modifier: Modifier = Modifier) {
    // The state is keyed on the incoming value, so a new hour from the caller resets the local
    // choice.
    val chosenHour = remember(hour) { mutableIntStateOf(hour) }
    val chosenMinute = remember(minute) { mutableIntStateOf(minute) }
    Dialog(onDismissRequest = onDismissRequest) {
        TimePickerDialogLambda(modifier, chosenHour, chosenMinute, onDismissRequest, confirmButton).invoke()
    }
}
