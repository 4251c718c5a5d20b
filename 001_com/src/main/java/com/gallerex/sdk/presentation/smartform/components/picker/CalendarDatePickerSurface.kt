/*
 * Draws a date-picker card with a header showing the chosen date, a month/year bar, a grid of days
 * or years, and cancel/confirm actions. The caller owns all picker state as MutableState holders.
 * This function only reads and writes them, and each write causes recomposition with the new
 * values. Months are zero-based (0 to 11), matching both Calendar and DateFormatSymbols.months.
 * Only confirm passes a result out, as epoch millis.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.DatePickedHandler
import com.gallerex.sdk.presentation.theme.ThemeColors
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone

@Composable
fun CalendarDatePickerSurface(
    theme: ThemeColors,
    modifier: Modifier,
    symbols: DateFormatSymbols,
    showYearPicker: MutableState<Boolean>,
    yearState: MutableState<Int>,
    monthState: MutableState<Int>,
    yearRange: IntRange,
    initialYear: Int,
    selectedDate: MutableState<DateParts?>,
    onDismiss: () -> Unit,
    onDateSelected: DatePickedHandler
) {
    val medium = AppShapes.shapes.medium
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .semantics { },
        shape = medium,
        color = theme.surface
    ) {
        Column(
            modifier = Modifier.padding(SpacingSize.Large.size.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no date selected, the header shows the fixed placeholder instead of calling
            // formatDate.
            val label = selectedDate.value?.let { formatDate(it, symbols) } ?: "DD/MM/YYYY"
            Text(
                text = label,
                modifier = Modifier.padding(bottom = SpacingSize.Medium.size.dp),
                color = theme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )

            // symbols.months is indexed directly by monthState, so monthState must stay in 0..11
            // or this lookup throws.
            val monthYear = "${symbols.months[monthState.value]} ${yearState.value}"
            MonthNavigationBar(
                navigationLabel = monthYear,
                showMonthArrows = !showYearPicker.value,
                onYearToggle = { showYearPicker.value = !showYearPicker.value },
                onPreviousMonth = {
                    if (monthState.value == 0) {
                        // Going back from January wraps to December of the previous year, for
                        // example month 0 of 2024 becomes month 11 of 2023.
                        monthState.value = 11
                        yearState.value -= 1
                    } else {
                        monthState.value -= 1
                    }
                },
                onNextMonth = {
                    if (monthState.value == 11) {
                        // Going forward from December wraps to January of the next year, for
                        // example month 11 of 2024 becomes month 0 of 2025.
                        monthState.value = 0
                        yearState.value += 1
                    } else {
                        monthState.value += 1
                    }
                }
            )
            // The grid uses the default locale's first weekday, and showYearPicker switches it
            // between the day view and the year view.
            CalendarGridSection(
                showYearPicker = showYearPicker.value,
                yearRange = yearRange,
                symbols = symbols,
                firstDayOfWeek = Calendar.getInstance().firstDayOfWeek,
                year = yearState.value,
                month = monthState.value,
                selectedDate = selectedDate.value,
                onYearClick = { year ->
                    yearState.value = year
                    val selected = selectedDate.value
                    if (selected != null) {
                        // Picking a year keeps the selected month and day and swaps in the new
                        // year, then closes the year view.
                        selectedDate.value = selected.copy(year = year)
                    }
                    showYearPicker.value = false
                },
                onDaySelected = { day ->
                    selectedDate.value = DateParts(yearState.value, monthState.value, day)
                }
            )

            DatePickerActions(
                hasDate = selectedDate.value != null,
                onCancel = onDismiss,
                onConfirm = {
                    selectedDate.value?.let { date ->
                        // Midnight UTC of the chosen day, in epoch millis
                        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                        // clear() resets every field, so no time-of-day or other leftover field
                        // from the current moment leaks into the result. Only the date fields set
                        // next count. For example, 2024, month 0, day 15 gives 1705276800000.
                        calendar.clear()
                        calendar.set(date.year, date.month, date.day, 0, 0, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        // The callback fires only when a date is selected, so confirming with
                        // nothing chosen does nothing.
                        onDateSelected(calendar.timeInMillis)
                    }
                }
            )
        }
    }
}
