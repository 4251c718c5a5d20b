/*
 * Holds a modifier, text, style and color and forwards them unchanged to CommonTexts.MarqueeText,
 * so scrolling text can fill a no-argument composable slot.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

private class MarqueeTextLambda(
    private val modifier: Modifier,
    private val text: String,
    private val textStyle: TextStyle,
    private val color: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CommonTexts.MarqueeText(
            modifier = modifier,
            text = text,
            textStyle = textStyle,
            color = color
        )
    }
}
