/*
 * Reports the previous minute and wraps 0 to 59, because mod stays non-negative where % would give
 * -1.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

class MinuteDecrementAction(
    val onSelect: (Int) -> Unit,
    val minute: Int
) : () -> Unit {
    override fun invoke() {
        onSelect((minute - 1).mod(60))
    }
}
