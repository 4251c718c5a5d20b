/*
 * Draws one row of a stage roadmap: a numbered step indicator on the left, then the stage title
 * and, when present, a subtitle. A stage whose subtitle is null or blank counts as an overview
 * row, which is centered vertically and gets no connector. Other rows get a vertical line painted
 * behind them under the indicator, styled by the highlighted and enabled flags. The whole row is
 * merged into one accessibility node with a spoken step summary.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

/**
 * Pads the indicator box vertically, and is also part of the offset where the connector starts.
 */
private val ItemSpacing = 8.dp
/**
 * Width of the indicator column; the connector is drawn at half this width so it runs under the
 * indicator's center, e.g. x = 48px at density 2.
 */
private val IndicatorWidth = 48.dp

@Composable
internal fun StageItem(
    stage: RoadmapStage, highlighted: Boolean, enabled: Boolean, modifier: Modifier = Modifier
) {
    val isOverview = stage.subTitle.isNullOrBlank()
    val hasSubtitle = !isOverview
    val density = LocalDensity.current
    val colorScheme = MaterialTheme.getLocalSdkColors()
    val lineColor = colorScheme.secondary
    // Dp sizes are converted to pixels once here because drawBehind works in pixels; at density 2,
    // ItemSpacing becomes 16px and the 1dp stroke becomes 2px.
    val indicatorSizePx = with(density) {
        StepIndicatorSize.toPx()
    }
    val itemSpacingPx = with(density) {
        ItemSpacing.toPx()
    }
    val indicatorWidthPx = with(density) {
        IndicatorWidth.toPx()
    }
    val stroke = with(density) {
        1.dp.toPx()
    }

    Row(
        modifier = modifier.fillMaxWidth().drawBehind {
                if (hasSubtitle) {
                    // Vertical connector running from below the step indicator to the bottom of the item
                    val isEmphasized = highlighted && enabled
                    // The indicator box adds ItemSpacing of top padding above a top-aligned
                    // indicator, so starting at indicator size plus spacing places the line's top
                    // exactly at the indicator's bottom edge.
                    val lineTop = indicatorSizePx + itemSpacingPx
                    val lineX = indicatorWidthPx / 2
                    // Stroke width doubles only when the stage is both highlighted and enabled,
                    // but dashing is dropped whenever it is highlighted. A highlighted but
                    // disabled stage therefore gets a thin solid line, while other stages get
                    // dashes of four strokes on and four off (8px/8px at density 2).
                    drawLine(
                        color = lineColor,
                        start = Offset(lineX, lineTop),
                        end = Offset(lineX, size.height),
                        strokeWidth = if (isEmphasized) stroke * 2 else stroke,
                        pathEffect = if (highlighted) null else PathEffect.dashPathEffect(floatArrayOf(stroke * 4, stroke * 4))
                    )
                }
            }.semantics(mergeDescendants = true) {
                // Merged semantics give screen readers a single label; for index 0 titled Intro
                // and not completed, it reads "Step 1. Intro. incomplete."
                contentDescription = buildString {
                    append("Step ${stage.index + 1}. ${stage.title}. ")
                    append(if (stage.completed) "completed." else "incomplete.")
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = if (!isOverview) Alignment.Top else Alignment.CenterVertically,
    ) {
        // Step indicator
        Box(
            modifier = Modifier
                .width(IndicatorWidth)
                .padding(vertical = ItemSpacing),
            contentAlignment = if (!isOverview) Alignment.TopCenter else Alignment.Center
        ) {
            // The indicator shows index + 1, so a zero-based index of 2 is labeled step 3,
            // matching the spoken description.
            StepIndicator(
                step = stage.index + 1, completed = stage.completed
            )
        }

        // Horizontal Space
        Spacer(
            modifier = Modifier.width(SpacingSize.Small.value.dp)
        )

        // Title and subtitle
        val textColor = colorScheme.textPrimary
        // The top padding of SpacingSize.Medium moves the text down relative to the indicator, and
        // the title is cut to two lines with an ellipsis.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = SpacingSize.Medium.value.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stage.title,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.getLocalSdkTypography().title,
            )

            if (!isOverview) {
                val subTextColor = colorScheme.textSecondary
                // The !! cannot throw because isOverview being false means subTitle is neither
                // null nor blank; the subtitle is capped at two lines but, unlike the title, has
                // no ellipsis overflow.
                Text(
                    text = stage.subTitle!!,
                    color = subTextColor,
                    maxLines = 2,
                    style = MaterialTheme.getLocalSdkTypography().caption.copy(fontSize = 12.sp),
                )
            }
        }
    }

}
