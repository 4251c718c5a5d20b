package com.gallerex.sdk.presentation.smartform.components.picker

class HourDecrementAction(
    val onSelect: (Int) -> Unit,
    val hour: Int,
    val isPm: Boolean
) : () -> Unit {
    override fun invoke() {
        // The 12-hour value wraps from 1 to 12; the result is reported as a 24-hour value
        val prevHour = if (hour == 1) 12 else hour - 1
        // Maps back to 24-hour: 1 AM steps to 12, then 12 % 12 = 0 gives midnight, 0.
        val prevHour24 = (prevHour % 12).let { base ->
            if (isPm) base + 12 else base
        }
        onSelect(prevHour24)
    }
}
