/*
 * Captures indicator settings as a composable lambda that draws InfiniteCircularIndicator when
 * invoked; both nullable sizes pass through unchanged.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class SizedContentUpdateScope(
    private val indicatorSize: IndicatorSize,
    private val title: String,
    private val size: Dp?,
    private val circleSize: Dp?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = InfiniteCircularIndicator(indicatorSize, title, size, circleSize)
}
