/*
 * Lays out a full-height screen as a top section, a middle section and a bottom button area, with
 * the top and middle heights taken from the screen height. The top and middle sit in a column that
 * can scroll and fills the height left over by the bottom area, so the buttons stay pinned below
 * it. When the theme's behavior enables animation, a launched effect flips three saved flags in
 * turn, and each section joins composition and fades in once its flag is true. Otherwise all three
 * sections show at once in plain columns. BottomArea wraps the button area in a full-width
 * surface.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.theme.getLocalSdkBehavior
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * The top section gets 20% of the screen height. The middle section's share depends on whether a
 * secondary button is enabled and on whether the screen is under 641dp tall. The bottom area takes
 * whatever height its own content needs.
 */
@Composable
internal fun AnimatedColumnLayout(
    topContent: (@Composable ColumnScope.() -> Unit)?,
    bottomContent: (@Composable ColumnScope.() -> Unit)?,
    primaryButtonSettings: ButtonSettings?,
    secondaryButtonSettings: ButtonSettings?,
    isStandaloneScreen: Boolean,
    scrollState: ScrollState,
    isBottomScrollable: Boolean = true,
    isBottomTranslucent: Boolean? = null,
    shouldExpandMiddle: Boolean = false
) {
    val behavior = MaterialTheme.getLocalSdkBehavior()
    val isAnimationEnabled = behavior.isAnimationEnabled
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp

    // With no top content, the top section collapses to zero height, and its 20% share moves to
    // the middle weight below.
    val topHeight = if (topContent == null) 0.dp else screenHeightDp * 0.2f
    val isSmallScreen = screenHeightDp < 641.dp
    val hasSecondaryButton = secondaryButtonSettings != null && secondaryButtonSettings.enabled
    // Share of the screen height given to the middle content; it also takes the top share when there is no top content
    val middleWeight = when {
        // Example: an 800dp screen with no enabled secondary button gets 0.6, which makes the
        // middle 480dp. If there is also no top content, the weight becomes 0.8 and the middle is
        // 640dp.
        !hasSecondaryButton && !isSmallScreen -> 0.6f
        !hasSecondaryButton && isSmallScreen -> 0.57f
        hasSecondaryButton && !isSmallScreen -> 0.5f
        else -> 0.4f
    } + if (topContent == null) 0.2f else 0.0f

    val middleHeight = screenHeightDp * middleWeight
    // With shouldExpandMiddle, the top section's height is only a minimum, so its content can make
    // it taller. Otherwise the height is fixed.
    val topModifier = if (shouldExpandMiddle) {
        Modifier.heightIn(min = topHeight)
    } else {
        Modifier.height(topHeight)
    }

    // Visibility of each section; they start hidden only when the entry animation runs
    var columnAndTopContent by rememberSaveable { mutableStateOf(!isAnimationEnabled) }
    // These flags are saveable, so a restored screen keeps the sections that were already
    // revealed.
    var bottomAndMiddleContent by rememberSaveable { mutableStateOf(!isAnimationEnabled) }
    var bottomContentAtEnd by rememberSaveable { mutableStateOf(!isAnimationEnabled) }

    if (isAnimationEnabled) {
        // Keyed on Unit, so the sequence runs when this enters composition. The top appears at
        // 0ms, the middle at 300ms and the bottom area at 600ms, and each fades in over 500ms.
        // That makes the staggered fades overlap.
        LaunchedEffect(Unit) {
            columnAndTopContent = true
            delay(300.milliseconds)

            bottomAndMiddleContent = true
            delay(300.milliseconds)

            bottomContentAtEnd = true
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) makes this box take the height the bottom area leaves free. That keeps the
        // bottom area at the end of the screen, outside the scrolling region.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // When isBottomScrollable is false, the column does not scroll and scrollState is not
            // attached.
            val scrollModifier =
                if (isBottomScrollable) Modifier.verticalScroll(scrollState) else Modifier
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(scrollModifier)
                    .testTag("animatedColumnScrollContainer"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isAnimationEnabled) {
                    // The outer check keeps the section out of composition until its flag flips,
                    // and its transition state starts hidden, so the fade plays on first
                    // appearance.
                    if (columnAndTopContent) {
                        // The transition state is remembered once per appearance, and its target
                        // is set again on each recomposition. Because the outer check only
                        // composes this when the flag is true, the target is true from the start.
                        AnimatedVisibility(
                            visibleState = remember { MutableTransitionState(false) }
                                .apply { targetState = columnAndTopContent },
                            enter = fadeIn(animationSpec = tween(500, 0, FastOutSlowInEasing)),
                        ) {
                            AnimatedTopContent(topModifier, topContent)
                        }
                    }
                } else {
                    // This is the non-animated path. It uses the same topModifier as the animated
                    // one, so the sizing rules match.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("topContent")
                            .then(topModifier),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        topContent?.invoke(this)
                    }
                }
                if (isAnimationEnabled) {
                    if (bottomAndMiddleContent) {
                        AnimatedVisibility(
                            visibleState = remember { MutableTransitionState(false) }
                                .apply { targetState = bottomAndMiddleContent },
                            enter = fadeIn(animationSpec = tween(500, 0, FastOutSlowInEasing)),
                        ) {
                            // The bottomContent parameter fills the middle section, which has the
                            // computed middleHeight.
                            AnimatedMiddleContent(middleHeight, bottomContent)
                        }
                    }
                } else {
                    // The middle content is centered both vertically and horizontally in its
                    // fixed-height column.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("middleContent")
                            .height(middleHeight),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        bottomContent?.invoke(this)
                    }
                }
            }
        }

        // The bottom area is composed outside the scrolling box, so scrolling the content above
        // never moves the buttons.
        if (isAnimationEnabled) {
            if (bottomContentAtEnd) {
                AnimatedVisibility(
                    visibleState = remember { MutableTransitionState(false) }
                        .apply { targetState = bottomContentAtEnd },
                    enter = fadeIn(animationSpec = tween(500, 0, FastOutSlowInEasing)),
                ) {
                    // isStandaloneScreen is passed as the bottom area's isTranslucent argument.
                    BottomArea(
                        primaryButtonSettings, secondaryButtonSettings, isStandaloneScreen
                    )
                }
            }
        } else {
            BottomArea(
                primaryButtonSettings,
                secondaryButtonSettings,
                isStandaloneScreen
            )
        }
    }
}

/**
 * A secondary button counts only when its settings exist and are enabled. This is the same rule
 * the layout uses for its height weights.
 */
@Composable
fun BottomArea(primaryBtnSettings: ButtonSettings?, secondaryBtnSettings: ButtonSettings?, isTranslucent: Boolean){
    val hasSecondaryButton = secondaryBtnSettings != null && secondaryBtnSettings.enabled

    Surface(Modifier
        .fillMaxWidth()
        .testTag("bottomContent")) {
        // BottomAreaContent returns a composable function, and the trailing call invokes it inside
        // the surface's content.
        BottomAreaContent(primaryBtnSettings, hasSecondaryButton, secondaryBtnSettings, isTranslucent)()
    }
}
