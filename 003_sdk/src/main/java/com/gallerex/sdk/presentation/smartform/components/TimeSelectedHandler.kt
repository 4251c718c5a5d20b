/*
 * Turns a picked hour and minute into formatted text, hands it to onTimeSelected, and then reports
 * false to onDismiss.
 */
package com.gallerex.sdk.presentation.smartform.components

import java.text.SimpleDateFormat
import java.util.Calendar

@Suppress("unused")
class TimeSelectedHandler(
    private val format: SimpleDateFormat,
    private val onTimeSelected: (String) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {

        // Date, seconds and milliseconds keep the current time's values. For example, hour 14 and
        // minute 5 with pattern "HH:mm" give "14:05".
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        val time = format.format(calendar.time)
        onTimeSelected(time)
        onDismiss(false)
    }
}
