/*
 * Lays out a full-screen column with a scrollable upper area for optional top and middle content
 * and a bottom button bar, revealing the three parts one after another when the theme enables
 * animations. AnimatedColumnLayout holds three saveable visibility flags that a one-shot effect
 * turns on in order. FadeInSlot and FadeInWhenVisible read those flags to gate each part, and
 * BottomArea sizes the buttons from the two ButtonSettings. With animations off, all flags start
 * true, no effect is launched, and everything renders at once.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.theme.appTheme
import kotlinx.coroutines.delay

@Composable
fun AnimatedColumnLayout(
    topContent: (@Composable ColumnScope.() -> Unit)?,
    middleContent: (@Composable ColumnScope.() -> Unit)?,
    topSection: ButtonSettings?,
    middleSection: ButtonSettings?,
    showBottom: Boolean,
    scrollState: ScrollState,
    scrollEnabled: Boolean = true,
    measureOverride: Boolean? = null,
    measureTop: Boolean = false,
    middleHeightLimited: Boolean = false
) {
    // resolve theme settings
    val theme = MaterialTheme.appTheme
    val animateFlag = theme.animationsEnabled

    // precompute screen geometry
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // The top share is reserved only when top content exists; for an 800dp screen with top
    // content, topSpacerHeight is 160dp, so the upper box is capped at 640dp.
    val topSpacerRatio = if (topContent == null) 0f else 0.2f

    // animation and visibility state
    val showTopSlot = rememberSaveable { mutableStateOf(!animateFlag) }
    val showMiddleSlot = rememberSaveable { mutableStateOf(!animateFlag) }
    val showBottomArea = rememberSaveable { mutableStateOf(!animateFlag) }
    if (animateFlag) {
        // Keyed on Unit, so it runs once per entry into composition; the delays add up, revealing
        // the top at 100ms, the middle at 300ms and the bottom bar at 400ms.
        LaunchedEffect(Unit) {
            delay(100L)
            showTopSlot.value = true
            delay(200L)
            showMiddleSlot.value = true
            delay(100L)
            showBottomArea.value = true
        }
    }

    // main layout
    Column(modifier = Modifier.fillMaxSize()) {
        // The weight gives this box all height left over after the unweighted bottom bar is
        // measured, so the buttons stay pinned below.
        BoxWithConstraints(modifier = Modifier
            .weight(1f)
            .fillMaxWidth()) {
            val topSpacerHeight = screenHeight * topSpacerRatio
            // For an 800dp screen this is 560dp; Dp.Unspecified is never used as a bound because
            // the modifier below applies only when middleHeightLimited is true.
            val middleMaxHeight = if (middleHeightLimited) screenHeight * 0.70f else Dp.Unspecified

            // The caller owns scrollState; with scrollEnabled false the column does not scroll and
            // overflow is clipped by the weighted box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (scrollEnabled) Modifier.verticalScroll(scrollState) else Modifier),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The 200dp floor wins on short screens: a 220dp screen with top content leaves
                // 176dp, which is raised to 200dp.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxOf(screenHeight - topSpacerHeight, 200.dp))
                    .padding(top = 0.dp)) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                        // measureTop suppresses the top slot even when topContent is given.
                        if (topContent != null && !measureTop) {
                            FadeInSlot(
                                visible = showTopSlot.value,
                                animated = animateFlag,
                                testTag = "topContent",
                                modifier = Modifier.fillMaxWidth(),
                                content = topContent
                            )
                        }

                        // Also floored at 200dp, so the 70% bound never drops below that on small
                        // screens.
                        val maxMiddleModifier = if (middleHeightLimited) Modifier.heightIn(max = maxOf(middleMaxHeight, 200.dp)) else Modifier
                        // The middle slot is always composed, with an empty body when
                        // middleContent is null, so its test tag exists either way.
                        FadeInSlot(
                            visible = showMiddleSlot.value,
                            animated = animateFlag,
                            testTag = "middleContent",
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(maxMiddleModifier)
                                .then(if (middleHeightLimited) Modifier.verticalScroll(rememberScrollState()) else Modifier),
                            content = middleContent ?: {}
                        )
                    }
                }
            }
        }

        // bottom bar with buttons
        FadeInWhenVisible(visible = showBottomArea.value, animated = animateFlag) {
            // middleSection becomes BottomArea's second, optional button.
            BottomArea(topSection = topSection, bottomSection = middleSection, showBottom = showBottom)
        }
    }
}

// reusable animation wrappers
@Composable
fun ColumnScope.FadeInWhenVisible(
    visible: Boolean,
    animated: Boolean,
    content: @Composable () -> Unit
) {
    // Without animation, visible is ignored and content is drawn straight away.
    if (!animated) {
        content()
        return
    }

    // Content stays out of composition until visible is true; setting it back to false removes the
    // content at once, with no fade-out.
    if (visible) {
        AnimatedVisibility(visible = visible, enter = fadeIn(animationSpec = tween(500, easing = FastOutSlowInEasing))) {
            content()
        }
    }
}

/**
 * Wraps slot content in a Column tagged for tests; alignment defaults to Start because this file's
 * callers do not pass one.
 */
@Composable
fun ColumnScope.FadeInSlot(
    visible: Boolean,
    animated: Boolean,
    testTag: String,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    FadeInWhenVisible(visible = visible, animated = animated) {
        Column(
            modifier = modifier.testTag(testTag),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = content
        )
    }
}

/**
 * Draws up to two buttons in a bottom surface: the top button takes full width unless the second
 * section is enabled, and the second appears only when enabled and showBottom.
 */
@Composable
fun BottomArea(
    topSection: ButtonSettings?,
    bottomSection: ButtonSettings?,
    showBottom: Boolean
) {
    // A null bottomSection counts as disabled.
    val enabledBottom = (bottomSection?.enabled == true)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("bottomContent")
    ) {
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            topSection?.let { top ->
                if (enabledBottom) {
                    top.createButton(isFullWidth = false)
                } else {
                    top.createButton(isFullWidth = true)
                }
            }

            // Unlike FadeInWhenVisible, this AnimatedVisibility stays composed, so a later change
            // of showBottom or enabled toggles the button with a 500ms fade.
            AnimatedVisibility(visible = enabledBottom && showBottom, enter = fadeIn(animationSpec = tween(500))) {
                bottomSection?.createButton(isFullWidth = false)
            }

            // The bottom padding gives the spacer 16dp of height below the buttons.
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
        }
    }
}
