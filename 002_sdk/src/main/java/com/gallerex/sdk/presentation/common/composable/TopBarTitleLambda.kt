/*
 * Renders a top bar title centred on one line, shrinking its font until the title fits a 280 dp
 * width; any part that still does not fit is cut with an ellipsis. The font scale is found by
 * measuring the title with a TextMeasurer. It is remembered against the title, base style, width
 * in pixels and density, so measuring runs again only when one of them changes.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.theme.appTypography

internal class TopBarTitleLambda(
    private val title: String,
    private val color: Color
) {
    @Composable
    @NonRestartableComposable
    operator fun invoke() {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = CCDesign.snapSpacing(6))
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val baseStyle = MaterialTheme.appTypography.topBarTitle
            val textMeasurer = rememberTextMeasurer()
            val density = LocalDensity.current
            // Must match the Text width below, or the scale is found for a different width than
            // the one drawn.
            val maxWidthPx = with(density) { 280.dp.roundToPx() }
            val scale = remember(title, baseStyle, maxWidthPx, density) {
                // True when the title, drawn at the given scale and limited to one line, is wider
                // than maxWidthPx.
                val overflowsAtScale: (Float) -> Boolean = { currentScale ->
                    textMeasurer.measure(
                        text = title,
                        style = baseStyle.copy(fontSize = baseStyle.fontSize * currentScale),
                        maxLines = 1,
                        constraints = Constraints(maxWidth = maxWidthPx)
                    ).hasVisualOverflow
                }
                // Shrinks the font in 5% steps, never below 70%, until the title fits on one line
                var fittingScale = 1.0f
                while (overflowsAtScale(fittingScale)) {
                    val nextScale = (fittingScale - 0.05f).coerceAtLeast(0.7f)
                    // Example: a title too wide at every scale goes 1.0, 0.95 and so on down to
                    // 0.7. There the clamp returns the same value, and this break ends the loop
                    // instead of spinning forever. The ellipsis then cuts whatever still
                    // overflows.
                    if (nextScale == fittingScale) break
                    fittingScale = nextScale
                }
                fittingScale
            }

            // Uses the same scaled style that was measured, so the drawn text matches the fit
            // test.
            Text(
                text = title,
                modifier = Modifier.width(280.dp),
                color = color,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = baseStyle.copy(fontSize = baseStyle.fontSize * scale)
            )
        }
    }
}
