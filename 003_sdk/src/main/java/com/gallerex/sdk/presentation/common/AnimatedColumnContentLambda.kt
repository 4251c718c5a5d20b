/*
 * Composable layout lambda on BoxWithConstraintsScope that splits maxHeight between a top slot and
 * a middle slot in a full-width column. The column applies the scroll modifier with scrollState
 * only when scrollEnabled is set. The top height is topFraction times heightFactor in dp; with
 * measureTop, the top slot writes its real pixel height into a saveable int state, and the larger
 * of the two heights is used. The middle slot gets the rest, but at least half of maxHeight, and
 * both slots fade in through FadeInSlot.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

/**
 * Lays out the top and middle slots of the animated column inside the available height.
 */
val AnimatedColumnContentLambda: @Composable BoxWithConstraintsScope.(
    topFraction: Float,
    heightFactor: Float,
    measureTop: Boolean,
    middleHeightLimited: Boolean,
    scrollEnabled: Boolean,
    scrollState: ScrollState,
    animated: Boolean,
    topContent: @Composable ColumnScope.() -> Unit,
    middleContent: @Composable ColumnScope.() -> Unit,
    topVisible: State<Boolean>,
    middleVisible: State<Boolean>
) -> Unit = {
        topFraction,
        heightFactor,
        measureTop,
        middleHeightLimited,
        scrollEnabled,
        scrollState,
        animated,
        topContent,
        middleContent,
        topVisible,
        middleVisible ->

    // 1. Calculate Static Sizes based on the fractions
    val topHeight = Dp(topFraction * heightFactor)

    val measuredTopHeightPx = rememberSaveable { IntStateInitializer() }
    val measuredTopHeight = with(LocalDensity.current) {
        // Converts the stored pixels with the current density, e.g. 420 px at density 2.0 gives
        // 210 dp; the code below reads this only once the stored value is not -1.
        measuredTopHeightPx.intValue.toDp()
    }

    // If we are measuring top for navigation alignment, use measured height as base
    val effectiveTopHeight = if (measureTop && measuredTopHeightPx.intValue != -1) {
        // Example: topFraction 0.3 and heightFactor 800 give 240 dp, and a measured 280 dp
        // replaces it; with maxHeight 800 dp the middle gets 520 dp, while a 500 dp top would
        // leave 300 dp, raised to 400 dp.
        maxOf(topHeight, measuredTopHeight)
    } else {
        // Without measureTop, or before the first measurement is stored (still -1), the computed
        // height is used unchanged.
        topHeight
    }

// The bottom height takes the remaining space, but never less than half of it
    val bottomHeight = (maxHeight - effectiveTopHeight).coerceAtLeast(maxHeight * 0.5f)

    // 2. Standard Column Layout with Morphing Content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .let { m ->
                if (scrollEnabled) m.scroll(scrollState)
                else m
            }
            .testTag("animatedColumnScrollContainer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Top Area
        FadeInSlot(
            visible = topVisible.value,
            animated = animated,
            testTag = "topContent",
            modifier = (if (measureTop) {
                // A minimum instead of a fixed height lets the top content grow, and the recorder,
                // remembered per state object, stores the laid-out height so effectiveTopHeight
                // can follow on the next composition.
                Modifier
                    .heightIn(min = topHeight)
                    .onSizeChanged(remember(measuredTopHeightPx) { SizeHeightRecorder(measuredTopHeightPx) })
            } else {
                // A fixed height holds taller content to topHeight, and no height is recorded.
                Modifier.height(topHeight)
            }),
            content = topContent
        )

        // Middle Area
        FadeInSlot(
            visible = middleVisible.value,
            animated = animated,
            testTag = "middleContent",
            modifier = (if (middleHeightLimited) Modifier.heightIn(min = bottomHeight) else Modifier.height(bottomHeight)),
            content = middleContent,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
    }
}
