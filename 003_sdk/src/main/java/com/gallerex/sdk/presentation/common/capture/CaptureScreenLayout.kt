/*
 * Sizes a camera viewfinder from the space the parent BoxWithConstraints offers, then stacks it
 * above a weighted content area and a footer in one column. invoke extends
 * BoxWithConstraintsScope, so it can only be called inside BoxWithConstraints, which supplies
 * maxHeight and maxWidth. A back control is drawn over the preview only when onBackClick is set.
 * The footer reads uiState.value, so it recomposes when that State changes.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import com.gallerex.sdk.presentation.theme.ColorPalette

class CaptureScreenLayout(
    private val aspectRatio: Float,
    private val horizontalPadding: Dp,
    private val bodyContent: @Composable () -> Unit,
    private val overlayContent: @Composable () -> Unit,
    private val captureUiModel: BottomLogoState,
    private val showBottomBar: Boolean,
    private val items: List<String>,
    private val cameraPreview: @Composable BoxScope.() -> Unit,
    private val onBackClick: (() -> Unit)?,
    private val uiState: State<LocaleHolder>,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Viewfinder takes 65% of the height, keeps 200dp free below it and fits the width,
        // but never shrinks below the minimum height.
        val desiredHeight = 65
        // Example: maxHeight 800dp, maxWidth 400dp, ratio 0.75 gives 520dp, a 600dp cap, a width
        // limit of about 533dp, so the height is 520dp.
        val desiredHeightDp = (maxHeight * (desiredHeight / 100f))
        // On a 300dp-high screen this cap is 100dp, below the 160dp minimum, so the minimum wins
        // and less than 200dp stays free.
        val hardCap = maxHeight - 200.dp
        val finalH = desiredHeightDp.coerceAtMost(hardCap)
        val viewFinderHeightMax = finalH.coerceAtMost(maxWidth / aspectRatio)
        // The minimum is itself capped by 65% of the height and the width limit, so it never
        // forces the preview wider than maxWidth.
        val viewFinderHeightMin = 160.dp.coerceAtMost(maxHeight * 0.65f).coerceAtMost(maxWidth / aspectRatio)
        val viewFinderHeight = viewFinderHeightMax.coerceAtLeast(viewFinderHeightMin)

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Width is height times ratio, and aspectRatio then derives the height back from that
            // width, so the box ends up exactly viewFinderHeight tall: 520dp × 0.75 = 390dp wide.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(viewFinderHeight * aspectRatio)
                    .aspectRatio(aspectRatio)
                    .testTag("capture_viewfinder")
                    .clipToBounds()
                    .background(ColorPalette.blackColor),
                contentAlignment = Alignment.TopStart
            ) {
                // The preview is drawn first, so the back control declared after it sits on top.
                cameraPreview()

                if (onBackClick != null) {
                    captureNavControl(
                        onBackClick = onBackClick,
                        icon = painterResource(R.drawable.back_button),
                        contentDescription = stringResource(R.string.cc_top_bar_back_button_content_description),
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .statusBarsPadding()
                            .padding(start = 4.dp, top = 4.dp)
                    )
                }
            }

            captureBelowContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .padding(horizontal = horizontalPadding),
                bodyContent = bodyContent,
                overlayContent = overlayContent
            )

            // navigationBarsPadding keeps the footer above the system navigation bar.
            ScreenView.Footer(
                modifier = Modifier.navigationBarsPadding(),
                captureUiModel,
                showBottomBar = showBottomBar,
                uiState.value,
                items
            )
        }
    }
}
