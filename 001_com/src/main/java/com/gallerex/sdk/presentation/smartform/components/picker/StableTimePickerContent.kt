/*
 * Wraps a TimePicker call as composable content. Each time it is invoked, it passes the stored
 * hour, minute, both change callbacks and the modifier.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class StableTimePickerContent(
    val hour: Int,
    val minute: Int,
    val onHourChange: (Int) -> Unit,
    val onMinuteChange: (Int) -> Unit,
    val modifier: Modifier,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimePicker(
            hour,
            minute,
            onHourChange,
            onMinuteChange,
            modifier
        )
    }
}
