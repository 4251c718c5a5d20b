/*
 * Holds a header label, an arrow flag and three callbacks so a stored object can later compose
 * MonthNavigationBar with them, where enabled drives showMonthArrows and each callback passes
 * through unwrapped.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable

class DatePickerHeaderContent(
    private val label: String,
    private val enabled: Boolean,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onToggle: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        MonthNavigationBar(
            navigationLabel = label,
            showMonthArrows = enabled,
            onPreviousMonth = onPrevious,
            onNextMonth = onNext,
            onYearToggle = onToggle
        )
    }

}
