/*
 * Lays out the capture screen inside a BoxWithConstraints. The box's maximum width and height
 * decide the viewfinder size, and a full-size column then stacks the viewfinder row, a weighted
 * instruction area and the chip bar. All content slots, callbacks and chip data come in through
 * the constructor and are only forwarded, so this class keeps no state of its own.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.composable.ChipComponent
import com.gallerex.sdk.presentation.common.utils.CaptureUiState

/**
 * Body of the capture screen scaffold: the viewfinder row sized from the box
 * constraints, the instruction area filling the remaining height, and the
 * [ChipComponent] padded above the navigation bar.
 *
 * @param viewfinderAspectRatio Ratio used to size the viewfinder from the
 *   available width and height.
 * @param onStartCapture Callback passed on to the viewfinder row.
 */
class CaptureScaffoldContent(
    val viewfinderAspectRatio: Float,
    val onStartCapture: () -> Unit,
    val viewfinderContent: @Composable () -> Unit,
    val viewfinderHorizontalPadding: Dp,
    val instructionContent: @Composable () -> Unit,
    val belowViewfinderContent: @Composable () -> Unit,
    val bottomLogoState: BottomLogoState,
    val isLoadingChip: Boolean,
    val chipItemList: List<*>,
    val state: State<CaptureUiState>,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // maxWidth and maxHeight are Dp values; .value takes their raw floats so
        // clampViewfinderSize works on plain numbers.
        val w = scope.maxWidth.value
        val h = scope.maxHeight.value
        val capturePreviewHeight = clampViewfinderSize(
            widthDp = w,
            heightDp = h,
            aspectRatio = viewfinderAspectRatio,
        )
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The row width is the clamped size times the aspect ratio. For example, a clamped 300
            // with a ratio of 0.75 gives Dp(225).
            captureViewfinderRow(
                Dp(capturePreviewHeight * viewfinderAspectRatio),
                viewfinderAspectRatio,
                onStartCapture,
                viewfinderContent,
            )
            // weight(1f) gives the instruction area whatever height the viewfinder row and the
            // chip bar leave over. viewfinderHorizontalPadding is applied on both sides, with zero
            // vertical padding.
            captureInstructionArea(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(
                        horizontal = viewfinderHorizontalPadding,
                        vertical = 0.dp,
                    ),
                instructionContent,
                belowViewfinderContent,
            )
            // state.value is read here during composition, so a new CaptureUiState in that State
            // makes this body recompose.
            ChipComponent(
                modifier = Modifier.navigationBarsPadding(),
                bottomLogoState = bottomLogoState,
                isLoadingChip = isLoadingChip,
                state = state.value,
                items = chipItemList,
            )
        }
    }

}
