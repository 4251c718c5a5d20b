/*
 * Composable content that draws YearGrid over range with the stored selection and forwards
 * onSelect for picks.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.runtime.Composable
import kotlin.ranges.IntRange

class WheelPickerContentLambda(
    val range: IntRange,
    val selected: Int,
    val onSelect: (Int) -> Unit,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        YearGrid(range, selected, onSelect)
    }
}
