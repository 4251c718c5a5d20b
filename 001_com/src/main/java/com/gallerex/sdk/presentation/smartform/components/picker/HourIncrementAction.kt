package com.gallerex.sdk.presentation.smartform.components.picker

class HourIncrementAction(
    val onSelect: (Int) -> Unit,
    val hour: Int,
    val isPm: Boolean
) : () -> Unit {
    override fun invoke() {
        // The 12-hour value wraps from 12 to 1; the result is reported as a 24-hour value
        val nextHour = if (hour == 12) 1 else hour + 1
        // Maps back to 24-hour: 11 PM steps to 12, then 12 % 12 = 0 plus 12 gives 12; 12 AM steps
        // to 1.
        val nextHour24 = (nextHour % 12).let { base ->
            if (isPm) base + 12 else base
        }
        onSelect(nextHour24)
    }
}
