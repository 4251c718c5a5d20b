/*
 * Forwards step, completion flag and modifier unchanged to StepIndicator, with modifier moved to
 * the last parameter.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun StepIndicatorWrapper(
    step: Int,
    completed: Boolean,
    modifier: Modifier
) {
    StepIndicator(
        modifier = modifier,
        step = step,
        completed = completed
    )
}
