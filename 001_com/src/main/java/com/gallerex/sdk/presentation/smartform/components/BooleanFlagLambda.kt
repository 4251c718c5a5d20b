/*
 * Builds a composable lambda that renders CircularCheckbox with the given arguments, converting
 * the float boolResId to a dp size first.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal fun BooleanFlagLambda(checked: Boolean, weight: OptionSelectionToggle, color: Modifier, boolResId: Float, textValue: Color, secondColor: Color, thirdColor: Color): @Composable () -> Unit = {
    CircularCheckbox(checked, weight, color, boolResId.dp, textValue, secondColor, thirdColor)
}
