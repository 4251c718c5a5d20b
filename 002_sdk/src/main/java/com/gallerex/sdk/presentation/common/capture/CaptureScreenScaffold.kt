package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.utils.CaptureStateHolder
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.AppColors
import com.gallerex.sdk.presentation.theme.themeColors

/**
 * Shared scaffold for all capture screens.
 *
 * Layout:
 *   ┌─────────────────────────────┐
 *   │  viewfinderContent          │  ← top, fixed ratio, not scrollable, back icon inside
 *   ├─────────────────────────────┤
 *   │  belowContent               │  ← scrollable
 *   │  bottomContent              │  ← optional, pinned below belowContent
 *   ├─────────────────────────────┤
 *   │          logo               │  ← bottom, full width
 *   └─────────────────────────────┘
 *
 * @param bottomContent Optional action content shown below the scrollable content.
 */
@Composable
fun CaptureScreenScaffold(
    ratio: Float,
    bottomLogoState: BottomLogoState,
    enabled: Boolean,
    onBackClick: (() -> Unit)?,
    viewfinderContent: @Composable BoxScope.() -> Unit,
    belowContent: @Composable ColumnScope.() -> Unit,
    bottomContent: (@Composable ColumnScope.() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Collected so a change in capture state recomposes the scaffold and re-evaluates back-button
    // visibility.
    val uiState = CaptureStateHolder.stateFlow.collectAsState()

    // Read once and kept across recompositions, so later changes to CaptureStateHolder.items are
    // not seen by this composition.
    val items = remember { CaptureStateHolder.items }

    val horizontalPadding = SpacingSize.Large.value.dp

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .testTag("capture_scaffold_root")
            .background(MaterialTheme.themeColors.background)
    ) {
        // Derived from the measured constraints, so the viewfinder resizes on rotation or window
        // changes without extra state.
        val finalViewfinderWidth = clampViewfinderSize(
            availableHeight = maxHeight,
            maxWidth = maxWidth,
            ratio = ratio
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ── Top: viewfinder row with back button ─────────────────────────────
            CaptureViewfinderRow(
                width = finalViewfinderWidth,
                ratio = ratio,
                onBackClick = if (uiState.value in items) onBackClick else null,
                content = viewfinderContent
            )

            // ── Middle: below content + optional action content ─────────────────
            CaptureBelowContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = horizontalPadding),
                belowContent = belowContent,
                actionContent = bottomContent
            )

            // ── Bottom: logo ─────────────────────────────────────────────────────
            BottomLogo(state = bottomLogoState, enabled = enabled)
        }
    }
}

/**
 * Clamps the viewfinder width:
 *  - At most 65% of the available width
 *  - At most the available width minus 200 dp
 *  - No wider than the available height allows for the given ratio
 *  - Not below 160 dp, unless 65% of the width or the height limit is smaller
 */
fun clampViewfinderSize(
    availableHeight: Dp,
    maxWidth: Dp,
    ratio: Float
): Dp {
    val defaultWidth = maxWidth * 0.65f
    // Width the viewfinder may take so that width / ratio fits the available height; ratio is
    // width over height, so the height limit is the available height times the ratio.
    val heightBoundWidth = availableHeight * ratio

    // The floor never exceeds the 65% width or the height-bound width, so coerceAtLeast cannot
    // raise the result past either of them, and its range stays valid.
    val minWidth = 160.dp.coerceAtMost(defaultWidth).coerceAtMost(heightBoundWidth)

    // The order matters: the 200 dp and height caps come first, then the floor. Example: maxWidth
    // 400 dp gives 260 dp, capped to 200 dp; a height of 600 dp at ratio 0.75 allows 450 dp, so
    // 200 dp is returned. If maxWidth is 250 dp, the 50 dp cap is lifted back to the 160 dp floor.
    return defaultWidth
        .coerceAtMost(maxWidth - 200.dp)
        .coerceAtMost(heightBoundWidth)
        .coerceAtLeast(minWidth)
}

@Composable
fun CaptureNavControl(
    onClick: () -> Unit,
    icon: Painter,
    contentDescription: String,
    modifier: Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = icon,
            contentDescription = contentDescription
        )
    }
}

@Composable
fun CaptureViewfinderRow(
    width: Dp,
    ratio: Float,
    onBackClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface),
        contentAlignment = Alignment.Center,
    ) {
        // Width is fixed and the height follows from aspectRatio; clipToBounds keeps camera or
        // overlay content from drawing outside this frame.
        Box(
            modifier = Modifier
                .width(width)
                .aspectRatio(ratio)
                .testTag("capture_viewfinder")
                .clipToBounds()
                .background(AppColors.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // The content is drawn first so the back control, placed after it in the Box, stays on
            // top of it.
            content()

            if (onBackClick != null) {
                CaptureNavControl(
                    onClick = onBackClick,
                    icon = painterResource(R.drawable.back_button),
                    contentDescription = stringResource(R.string.cc_top_bar_back_button_content_description),
                    modifier = Modifier.align(Alignment.TopStart)
                        .statusBarsPadding()
                        .padding(start = 4.dp, top = 4.dp)
                )
            }
        }
    }
}

@Composable
fun CaptureBelowContent(
    modifier: Modifier,
    belowContent: @Composable ColumnScope.() -> Unit,
    actionContent: (@Composable ColumnScope.() -> Unit)?
) {
    Column(
        modifier = modifier.testTag("capture_below_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Instructions scroll within whatever space remains, top-aligned
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            belowContent()
        }
        // With no action content, the scrolling section takes all of the middle space.
        if (actionContent != null) {
            // Action content pinned to bottom
            Column(
                modifier = Modifier
                    .testTag("capture_action_content")
                    .padding(top = SpacingSize.Large.value.dp, bottom = SpacingSize.Large.value.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Drawn outside the scroll so actions stay visible however long the instructions
                // are.
                actionContent()
            }
        }
    }
}
