/*
 * Reports the next minute, and mod(60) wraps 59 back to 0.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class MinuteIncrementAction(
    val onSelect: (Int) -> Unit,
    val minute: Int
) : () -> Unit {
    override fun invoke() {
        onSelect((minute + 1).mod(60))
    }
}
