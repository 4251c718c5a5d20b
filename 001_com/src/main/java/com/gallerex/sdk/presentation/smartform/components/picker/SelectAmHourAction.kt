/*
 * Reports the AM hour in 24-hour form, so 12 gives 0 and 15 gives 3.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class SelectAmHourAction(
    val onSelect: (Int) -> Unit,
    val hour: Int
) : () -> Unit {
    override fun invoke() {
        onSelect(hour % 12)
    }
}
