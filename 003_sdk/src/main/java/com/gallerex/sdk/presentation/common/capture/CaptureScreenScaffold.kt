/*
 * Lays out the capture screen with a black viewfinder box sized from the available width, a
 * scrollable content area with optional actions below it, and a bottom logo pinned to the bottom
 * edge. The main box is padded for the navigation bar and keyboard insets. A close button sits
 * over the top start corner and appears only when the shared CaptureUiState flow reports that
 * capture UI is shown.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.sdkColors

@Composable
internal fun CaptureScreenScaffold(
    horizontalPadding: Float,
    bottomLogoState: BottomLogoState,
    showBottomBar: Boolean,
    onBackClick: () -> Unit,
    viewfinderContent: @Composable () -> Unit,
    belowContent: @Composable ColumnScope.() -> Unit,
    actionContent: (@Composable ColumnScope.() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The collected value can be null, and a null value hides the close button below.
    val stateFlow by CaptureUiState.stateFlow.collectAsState()
    // remember keeps the list read on first composition, so later changes to
    // CaptureUiState.defaultItems are not picked up here.
    val bottomLogoItems = remember { CaptureUiState.defaultItems }
    val topPadding = SpacingSize.Large.value.dp

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .testTag("capture_scaffold_root")
            .background(MaterialTheme.sdkColors.captureBackground),
    ) {
        // BottomLogo is composed in both cases; this only reserves 84 dp so the column does not
        // run under it when the bar is shown.
        val footerHeight = if (showBottomBar) 84.dp else 0.dp
        // Only one horizontalPadding is subtracted, but the column pads both sides. For maxWidth
        // 360 dp and padding 16 dp, the box is 328 dp wide and 344 dp tall.
        val viewfinderHeight = maxWidth - horizontalPadding.dp

        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .windowInsetsPadding(WindowInsets.ime),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = footerHeight)
                    .padding(horizontal = horizontalPadding.dp, vertical = topPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This adds to the column's own top padding, so the viewfinder starts 2×Large plus
                // ExtraLarge below the top of the inset box.
                Spacer(
                    modifier = Modifier.height(topPadding + SpacingSize.ExtraLarge.value.dp),
                )
                Box(
                    modifier = Modifier
                        .height(viewfinderHeight)
                        .fillMaxWidth()
                        .background(Color.Black)
                        .padding(horizontal = SpacingSize.Small.value.dp),
                ) {
                    viewfinderContent()
                }
                Spacer(modifier = Modifier.height(SpacingSize.ExtraLarge.value.dp))
                // weight(1f) gives this area whatever column height is left after the spacers and
                // the fixed viewfinder.
                CaptureBelowContent(
                    modifier = Modifier.weight(1f),
                    content = belowContent,
                    instructions = actionContent,
                )
            }

            BottomLogo(
                items = bottomLogoItems,
                visualState = bottomLogoState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            )
        }

        // This is declared after the inset box, so it draws on top of it, and the inset padding
        // does not apply to it.
        if (stateFlow?.showCaptureUi == true) {
            // The button is a square of Large spacing, offset by that same spacing from the top
            // and start edges.
            CaptureNavControl(
                onClick = onBackClick,
                icon = painterResource(id = R.drawable.ic_sdk_back),
                contentDescription = stringResource(id = R.string.cc_close_capture),
                modifier = Modifier
                    .padding(topPadding)
                    .size(topPadding)
                    .align(Alignment.TopStart)
                    .testTag("capture_close_button"),
            )
        }
    }
}

/**
 * The theme's iconTint is applied to the icon, replacing the painter's own colours.
 */
@Composable
internal fun CaptureNavControl(
    onClick: () -> Unit,
    icon: Painter,
    contentDescription: String,
    modifier: Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            tint = MaterialTheme.sdkColors.iconTint,
        )
    }
}

@Composable
internal fun CaptureBelowContent(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
    instructions: (@Composable ColumnScope.() -> Unit)?,
) {
    Column(
        modifier = modifier.testTag("capture_below_content"),
    ) {
        // This weighted column takes the height left after the instructions, so the instructions
        // stay fixed at the bottom while this content scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            content = content,
        )
        // When instructions are null, the scrolling column fills the whole area.
        if (instructions != null) {
            Column(
                modifier = Modifier
                    .testTag("capture_action_content")
                    .padding(bottom = SpacingSize.Large.value.dp),
                content = instructions,
            )
        }
    }
}
