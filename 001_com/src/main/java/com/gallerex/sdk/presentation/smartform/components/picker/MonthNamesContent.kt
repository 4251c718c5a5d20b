/*
 * Captures date symbols and an int, then composes WeekdayHeader with them, passing the int as its
 * firstDayOfWeek argument.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable
import java.text.DateFormatSymbols

class MonthNamesContent(
    private val symbols: DateFormatSymbols,
    private val month: Int,
) {
    @Composable
    operator fun invoke() {
        WeekdayHeader(
            symbols = symbols,
            firstDayOfWeek = month
        )
    }

}
