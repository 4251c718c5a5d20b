/*
 * Reports the PM hour in 24-hour form, so 3 gives 15 and 12 stays 12.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class SelectPmHourAction(
    val onSelect: (Int) -> Unit,
    val hour: Int
) : () -> Unit {
    override fun invoke() {
        onSelect((hour % 12) + 12)
    }
}
