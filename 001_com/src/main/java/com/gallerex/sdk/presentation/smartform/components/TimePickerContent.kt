/*
 * Composable body for choosing a time: a TimePicker sits above a row holding a cancel button and a
 * confirm button. The hour and minute live in two MutableIntState objects that the caller owns.
 * The picker writes every change straight into those states, so the caller always holds the latest
 * values. Cancel only calls onDismiss. Confirm reads both states, passes them to onConfirm and
 * then calls onDismiss.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.picker.TimePicker
import com.gallerex.sdk.presentation.smartform.components.picker.CancelButtonLabel
import com.gallerex.sdk.presentation.smartform.components.picker.ConfirmButtonLabel
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

class TimePickerContent(
    val hourState: MutableIntState,
    val minuteState: MutableIntState,
    val onDismiss: () -> Unit,
    val onConfirm: TimePickerConfirmAction2
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The outer padding and the gap between the picker and the buttons both use the Large
        // spacing size, converted through its dp value into a Dp.
        Column(
            modifier = Modifier.padding(Dp(SpacingSize.Large.dp.toFloat())),
            verticalArrangement = Arrangement.spacedBy(Dp(SpacingSize.Large.dp.toFloat())),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reading intValue here subscribes this composable to both states, so each selection
            // recomposes the picker with the new value.
            TimePicker(
                selectedHour = hourState.intValue,
                selectedMinutes = minuteState.intValue,
                onHourSelect = { hourState.intValue = it },
                onMinuteSelect = { minuteState.intValue = it },
                focusedField = null
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(Dp(SpacingSize.Medium.dp.toFloat()))
            ) {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.testTag("TimePickerCancel"),
                    content = { CancelButtonLabel(getLocalSdkColors()) }
                )
                // onConfirm receives the values read at click time, for example 14 and 5 after the
                // user picks 14:05, and it runs before onDismiss.
                TextButton(
                    onClick = {
                        onConfirm(hourState.intValue, minuteState.intValue)
                        onDismiss()
                    },
                    modifier = Modifier.testTag("TimePickerConfirm"),
                    content = { ConfirmButtonLabel(true, getLocalSdkColors()) }
                )
            }
        }
    }
}
