/*
 * Holds a modifier, text, size and color and forwards them unchanged to CommonTexts.SubTitleText
 * when invoked, so subtitle text can fill a no-argument composable slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class VariantTextComposable(
    private val modifier: Modifier,
    private val text: String,
    private val size: Int,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CommonTexts.SubTitleText(
            modifier = modifier,
            text = text,
            size = size,
            color = color,
        )
    }
}
