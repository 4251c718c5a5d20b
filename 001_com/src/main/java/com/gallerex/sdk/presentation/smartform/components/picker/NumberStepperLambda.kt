/*
 * Wraps a NumberStepper call as a composable function object. It stores the label, both callbacks
 * and both descriptions, and passes them in that order each time it is invoked.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable

class NumberStepperLambda(
    val label: String,
    val onIncrement: () -> Unit,
    val onDecrement: () -> Unit,
    val incrementDescription: String,
    val decrementDescription: String,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NumberStepper(
            label,
            onIncrement,
            onDecrement,
            incrementDescription,
            decrementDescription
        )
    }
}
