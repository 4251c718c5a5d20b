/*
 * Turns a confirmed hour and minute into formatted text for onTimeSelected, then passes false to
 * onDismiss.
 */
package com.gallerex.sdk.presentation.smartform.components

import java.text.SimpleDateFormat
import java.util.Calendar

class TimePickerConfirmAction2(
    private val format: SimpleDateFormat,
    private val onTimeSelected: (String) -> Unit,
    private val onDismiss: (Boolean) -> Unit
) : (Int, Int) -> Unit {

    override fun invoke(hour: Int, minute: Int) {
        // Starts from the current date and time, so only the hour and minute change; with an HH:mm
        // pattern, 14 and 5 become 14:05.
        val cal =
            Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
        onTimeSelected(format.format(cal.time))
        onDismiss(false)
    }
}
