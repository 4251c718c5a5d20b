/*
 * Renders a date picker dialog in Compose and reports the chosen day as milliseconds.
 * CalendarDatePicker owns four pieces of state: the selected date, the displayed year, the
 * displayed month and whether the year grid is open. It passes them down to MonthNavigationBar,
 * CalendarGridSection and DatePickerActions, and their callbacks write the changes back.
 * CalendarGridSection shows either YearGrid or WeekdayHeader with DayGrid. Dates are handled as
 * DateParts with a zero-based month in Calendar.MONTH terms, and every Calendar here works in UTC.
 * On confirm the selection becomes UTC midnight milliseconds.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.LocalLocale
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.DatePickedHandler
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.TimeZone

/**
 * Header row showing abbreviated weekday names using platform symbols and locale aware first day.
 */
@Composable
internal fun WeekdayHeader(
    symbols: DateFormatSymbols,
    firstDayOfWeek: Int
) {
    val colors = MaterialTheme.getLocalSdkColors()
    // shortWeekdays is indexed by Calendar.SUNDAY..SATURDAY (1..7), so index 0 is not a weekday
    // and is never read below.
    val weekdayNames = symbols.shortWeekdays
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Rotates the seven labels so the row starts at firstDayOfWeek. For example, with Monday
        // (2) first, index 0 gives (1+0)%7+1 = 2 (Monday) and index 6 gives (1+6)%7+1 = 1
        // (Sunday).
        repeat(7) { index ->
            val dayIndex = (firstDayOfWeek - 1 + index) % 7 + 1
            // An index outside the array yields an empty label instead of throwing.
            val label = weekdayNames.getOrElse(dayIndex) { "" }
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = colors.secondaryText,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Month grid that supports rows that are not fully populated.
 */
@Composable
internal fun DayGrid(
    year: Int,
    month: Int,
    firstDayOfWeek: Int,
    selectedDate: DateParts?,
    onDaySelected: (Int) -> Unit
) {
    // clear() resets every field, including time, so only year and the zero-based month decide the
    // result.
    val monthCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
    }
    // getActualMaximum accounts for month length and leap years, giving 29 for February 2024.
    val daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val firstDayCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(year, month, 1)
    }
    // Counts the blank cells before day 1. If the month starts on Wednesday (4) with a Monday (2)
    // week start, (4-2+7)%7 = 2. Adding 7 keeps the result non-negative when the month starts on
    // Sunday (1): (1-2+7)%7 = 6.
    val offset = (firstDayCalendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
    
    // Today is read once, in UTC, when DayGrid enters composition. It is then kept across
    // recompositions and month changes.
    val todayParts = remember {
        val todayCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        todayCal.timeInMillis = System.currentTimeMillis()
        DateParts(todayCal.get(Calendar.YEAR), todayCal.get(Calendar.MONTH), todayCal.get(Calendar.DAY_OF_MONTH))
    }

    val totalCells = offset + daysInMonth
    // Ceiling division of the cell count by 7. For example, 6 blanks plus 31 days gives (37+6)/7 =
    // 6 rows.
    val rows = (totalCells + 7 - 1) / 7

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(rows) { rowIndex ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label lets return@cellLoop skip only the current cell, not the whole row.
                repeat(7) cellLoop@{ columnIndex ->
                    val dayNumber = rowIndex * 7 + columnIndex - offset + 1
                    // Cells before day 1 or after the last day still take an equal-weight empty
                    // Box, so every column stays aligned. With offset 2, column 0 of row 0 is day
                    // -1 and stays blank, while column 2 is day 1.
                    if (dayNumber !in 1..daysInMonth) {
                        Box(modifier = Modifier.weight(1f))
                        return@cellLoop
                    }
                    // Year and month must match too, because the selection may lie in a month
                    // other than the one displayed.
                    val isSelected = selectedDate != null &&
                        selectedDate.year == year &&
                        selectedDate.month == month &&
                        selectedDate.day == dayNumber
                    
                    val isToday = todayParts.year == year &&
                        todayParts.month == month &&
                        todayParts.day == dayNumber

                    // Equal weight gives each of the seven cells a seventh of the row width.
                    DayCell(
                        day = dayNumber,
                        isSelected = isSelected,
                        isToday = isToday,
                        onClick = { onDaySelected(dayNumber) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

/**
 * Year selection grid used when the year quick picker is active.
 */
@Composable
internal fun YearGrid(
    yearRange: IntRange,
    selectedYear: Int,
    onYearClick: (Int) -> Unit
) {
    val colors = MaterialTheme.getLocalSdkColors()
    // The list is rebuilt only when yearRange changes.
    val years = remember(yearRange) { yearRange.toList() }
    // Three columns with a 240dp height cap, so a long range scrolls inside the grid. The year
    // currently displayed is drawn in the primary color.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 240.dp),
        content = {
            items(years) { year ->
                Text(
                    text = year.toString(),
                    modifier = Modifier
                        .clickable { onYearClick(year) }
                        .padding(vertical = SpacingSize.Small.value.dp),
                    color = if (year == selectedYear) colors.primary else colors.bodyText,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

/**
 * shortMonths is indexed by the zero-based month. For example, DateParts(2024, 0, 5) in an English
 * locale gives "2024 Jan 5", and an out-of-range month leaves the month part empty.
 */
internal fun formatDate(
    parts: DateParts,
    symbols: DateFormatSymbols
): String {
    val year = parts.year
    val monthLabel = symbols.shortMonths.getOrElse(parts.month) { "" }
    val day = parts.day
    return "$year $monthLabel $day"
}

/**
 * Tapping the label only calls onYearToggle. The caller decides what toggling means and whether
 * the arrows show.
 */
@Composable
internal fun MonthNavigationBar(
    navigationLabel: String,
    showMonthArrows: Boolean,
    onYearToggle: () -> Unit,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit
) {
    val colors = MaterialTheme.getLocalSdkColors()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = navigationLabel,
            modifier = Modifier
                .clickable { onYearToggle() }
                .padding(vertical = SpacingSize.Small.value.dp)
                .testTag("DatePickerMonthYearLabel"),
            color = colors.titleText,
            fontWeight = FontWeight.Medium
        )
        // Weighted spacer that pushes the arrow buttons to the end of the row.
        Box(Modifier.weight(1f))
        // The arrows are left out entirely while the year grid is open, so the month cannot change
        // in that mode.
        if (showMonthArrows) {
            IconButton(
                onClick = onPreviousMonth,
                modifier = Modifier.testTag("DatePickerPrevMonth")
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    tint = colors.titleText
                )
            }
            IconButton(
                onClick = onNextMonth,
                modifier = Modifier.testTag("DatePickerNextMonth")
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = colors.titleText
                )
            }
        }
    }
}

/**
 * The year grid replaces both the weekday header and the day grid. It highlights the displayed
 * year, not the year of the selected date.
 */
@Composable
internal fun CalendarGridSection(
    showYearPicker: Boolean,
    yearRange: IntRange,
    symbols: DateFormatSymbols,
    firstDayOfWeek: Int,
    year: Int,
    month: Int,
    selectedDate: DateParts?,
    onYearClick: (Int) -> Unit,
    onDaySelected: (Int) -> Unit
) {
    if (showYearPicker) {
        YearGrid(
            yearRange = yearRange,
            selectedYear = year,
            onYearClick = onYearClick
        )
    } else {
        WeekdayHeader(symbols = symbols, firstDayOfWeek = firstDayOfWeek)
        DayGrid(
            year = year,
            month = month,
            firstDayOfWeek = firstDayOfWeek,
            selectedDate = selectedDate,
            onDaySelected = onDaySelected
        )
    }
}

/**
 * Cancel and OK sit at the row end, and OK stays disabled and greyed until a date exists.
 */
@Composable
internal fun DatePickerActions(
    hasDate: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    val colors = MaterialTheme.getLocalSdkColors()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = SpacingSize.Medium.value.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        TextButton(
            onClick = onCancel,
            modifier = Modifier.testTag("DatePickerCancel")
        ) { Text(text = "Cancel", color = colors.titleText) }
        TextButton(
            onClick = onConfirm,
            modifier = Modifier.testTag("DatePickerConfirm"),
            enabled = hasDate
        ) { Text(text = "OK", color = if (hasDate) colors.primary else colors.secondaryText) }
    }
}

/**
 * The dialog is dismissed only through onDismiss, and onConfirm receives UTC midnight milliseconds
 * of the selected day.
 */
@Composable
fun CalendarDatePicker(
    initialDateMillis: Long?,
    onConfirm: DatePickedHandler,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    yearRange: IntRange = PickerDefaults.yearRange
) {
    val locale = LocalLocale.current.locale
    val colors = MaterialTheme.getLocalSdkColors()
    // Weekday names, month names and the first weekday are recomputed only when the locale
    // changes.
    val symbols = remember(locale) { DateFormatSymbols(locale) }
    val firstDayOfWeek = remember(locale) {
        Calendar.getInstance(locale).firstDayOfWeek
    }
    // Sets the month shown first. Without initial millis it falls back to today in UTC, while
    // selectedDate below stays null.
    val initialDate = remember(initialDateMillis) {
        // Determine the initial date parts
        if (initialDateMillis != null) {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = initialDateMillis
            }
            DateParts(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        } else {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = System.currentTimeMillis()
            }
            DateParts(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        }
    }

    // Every state here is keyed on initialDateMillis. A new initial value therefore resets the
    // selection, the displayed month and year, and the year-picker mode.
    var selectedDate by remember(initialDateMillis) { 
        mutableStateOf<DateParts?>(
            if (initialDateMillis != null) {
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    timeInMillis = initialDateMillis
                }
                DateParts(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            } else null
        ) 
    }
    var currentYear by remember(initialDateMillis) { mutableStateOf(initialDate.year) }
    var currentMonth by remember(initialDateMillis) { mutableStateOf(initialDate.month) }
    var showYearPicker by remember(initialDateMillis) { mutableStateOf(false) }
    // Dismissing the dialog from outside calls onDismiss without confirming.
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier = modifier) {
            // The header stays empty until a date is selected.
            Text(
                text = selectedDate?.let { formatDate(it, symbols) } ?: "",
                color = colors.titleText
            )
            // The label uses full month names, unlike the abbreviated months in the header date.
            MonthNavigationBar(
                navigationLabel = "${symbols.months.getOrElse(currentMonth) { "" }} $currentYear",
                showMonthArrows = !showYearPicker,
                onYearToggle = { showYearPicker = !showYearPicker },
                onPreviousMonth = {
                    if (currentMonth == Calendar.JANUARY) {
                        // Stepping back from January wraps to December of the previous year.
                        currentMonth = Calendar.DECEMBER
                        currentYear -= 1
                    } else {
                        currentMonth -= 1
                    }
                },
                onNextMonth = {
                    if (currentMonth == Calendar.DECEMBER) {
                        // Stepping forward from December wraps to January of the next year.
                        currentMonth = Calendar.JANUARY
                        currentYear += 1
                    } else {
                        currentMonth += 1
                    }
                }
            )
            // Picking a year keeps the displayed month and closes the year grid. Picking a day
            // combines it with the displayed year and month, so the selection follows whatever
            // month is on screen.
            CalendarGridSection(
                showYearPicker = showYearPicker,
                yearRange = yearRange,
                symbols = symbols,
                firstDayOfWeek = firstDayOfWeek,
                year = currentYear,
                month = currentMonth,
                selectedDate = selectedDate,
                onYearClick = { year ->
                    currentYear = year
                    showYearPicker = false
                },
                onDaySelected = { day ->
                    selectedDate = DateParts(currentYear, currentMonth, day)
                }
            )
            // Cancel reuses onDismiss, and confirm does nothing while no date is selected.
            DatePickerActions(
                hasDate = selectedDate != null,
                onCancel = onDismiss,
                onConfirm = {
                    selectedDate?.let { date ->
                        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                            // clear() zeroes the time fields, so the result is UTC midnight. For
                            // example, 2024-01-05 gives 1704412800000.
                            clear()
                            set(date.year, date.month, date.day)
                        }
                        onConfirm(cal.timeInMillis)
                    }
                }
            )
        }
    }
}

@Composable
private fun DayCell(
    day: Int,
    isSelected: Boolean,
    isToday: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val colors = MaterialTheme.getLocalSdkColors()
    // The cell is square, inset by 2, and clipped to a circle, so the background and the ripple
    // stay round.
    val baseModifier = modifier
        .aspectRatio(1f)
        .padding(AppShapes.toDp(2))
        .clip(CircleShape)
    // A selected day gets the filled primary circle even when it is also today. Only an unselected
    // today gets the outline ring.
    val background = when {
        isSelected -> baseModifier.background(colors.primary, CircleShape)
        isToday -> baseModifier.border(1.dp, colors.outline, CircleShape)
        else -> baseModifier
    }
    // The test tag carries the day number, so each cell can be found by its day.
    Box(
        modifier = background
            .clickable(onClick = onClick)
            .testTag("DatePickerDay_$day"),
        contentAlignment = Alignment.Center
    ) {
        // The text color switches to onPrimary so it stays readable on the filled selection
        // circle.
        Text(
            text = day.toString(),
            color = if (isSelected) colors.onPrimary else colors.bodyText,
            fontSize = 14.sp
        )
    }
}
