/*
 * Forwards every parameter unchanged to AnimatedColumn, so what color, items, value and selected
 * mean is decided entirely by that composable.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ProgressStepsContent(
    modifier: Modifier,
    color: Long,
    items: List<*>,
    value: Any?,
    selected: Boolean?,
    enabled: Boolean
) {
    AnimatedColumn(
        modifier = modifier,
        color = color,
        items = items,
        value = value,
        selected = selected,
        enabled = enabled
    )
}
