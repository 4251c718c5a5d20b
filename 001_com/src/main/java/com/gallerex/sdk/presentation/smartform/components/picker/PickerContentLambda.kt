package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable

/**
 * Passes the year range, selection and state through unchanged to DayGrid; onChange receives each
 * new DatePickerState the grid produces.
 */
class PickerContentLambda(
    private val startYear: Int,
    private val endYear: Int,
    private val selectedYear: Int,
    private val state: DatePickerState,
    private val onChange: (DatePickerState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DayGrid(
            startYear = startYear,
            endYear = endYear,
            selectedYear = selectedYear,
            state = state,
            onChange = onChange
        )
    }

}
