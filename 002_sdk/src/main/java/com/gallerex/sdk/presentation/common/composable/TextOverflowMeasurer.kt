package com.gallerex.sdk.presentation.common.composable

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

// Tells whether the text, with its font size scaled by the given factor, overflows one line of the maximum width.
@OptIn(ExperimentalTextApi::class)
class TextOverflowMeasurer(
    private val measurer: TextMeasurer,
    private val text: String,
    private val style: TextStyle,
    private val maxWidth: Int,
) : (Float) -> Boolean {
    /**
     * A size of 1f measures at the style's own font size, and 0.8f at 80% of it. The text is
     * limited to one line at maxWidth, so the result is true once the scaled text no longer fits
     * that width.
     */
    override fun invoke(size: Float): Boolean = measurer
        .measure(
            AnnotatedString(text),
            style.copy(fontSize = style.fontSize * size),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            constraints = Constraints(
                maxWidth = maxWidth,
            ),
        )
        .hasVisualOverflow
}
