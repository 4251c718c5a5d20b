/*
 * Stores three ints, an optional DateParts and an Int callback, then composes DayGrid, giving the
 * ints positionally to year, month and firstDayOfWeek and onChange to onDaySelected.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable

class PickerContentLambda(
    private val startYear: Int,
    private val endYear: Int,
    private val selectedYear: Int,
    private val state: DateParts?,
    private val onChange: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DayGrid(
            year = startYear,
            month = endYear,
            firstDayOfWeek = selectedYear,
            selectedDate = state,
            onDaySelected = onChange
        )
    }

}
