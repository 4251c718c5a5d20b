/*
 * Applies a picked year: it stores the year, moves any selected date into that year with its day
 * clamped to the month's length, and then closes the picker.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.MutableState
import java.util.Calendar
import java.util.TimeZone

private class YearChangeHandler(val yearState: MutableState<Int>, val dateState: MutableState<DateParts?>, val pickerOpenState: MutableState<Boolean>) : (Int) -> Unit {
  override fun invoke(year: Int) {
    yearState.value = year
    // A null date stays null. The month is passed to Calendar as is, so with 0-based months, day
    // 29 of month 1 becomes day 28 in a non-leap year.
    dateState.value = dateState.value?.let { current ->
      val validDay = current.day.coerceIn(1, Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, current.month)
      }.getActualMaximum(Calendar.DAY_OF_MONTH))
      DateParts(year, current.month, validDay)
    }
    pickerOpenState.value = false
  }
}
