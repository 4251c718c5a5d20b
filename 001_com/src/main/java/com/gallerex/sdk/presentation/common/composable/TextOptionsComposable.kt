/*
 * Holds a modifier, text, size, enabled flag, line limit and color, and forwards them unchanged to
 * CommonTexts.SmallBodyText when invoked, so that text can fill a no-argument composable slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class TextOptionsComposable(
    private val modifier: Modifier,
    private val text: String,
    private val size: Int,
    private val enabled: Boolean,
    private val maxLines: Int,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CommonTexts.SmallBodyText(
            modifier = modifier,
            text = text,
            size = size,
            enabled = enabled,
            maxLines = maxLines,
            color = color,
        )
    }
}
