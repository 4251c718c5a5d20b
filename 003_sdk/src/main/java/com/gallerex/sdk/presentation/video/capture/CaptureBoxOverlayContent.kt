/*
 * Draws the framing hint in a BoxWithConstraints scope from values captured at construction. The
 * hint cannot follow later state changes without a new instance.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

/**
 * isEnabled reaches the hint as hasCoverageReference, while width and height set the oval's size.
 */
internal class CaptureBoxOverlayContent(
    private val boxScope: BoxWithConstraintsScope,
    private val uiState: SelfieVideoCaptureUiState,
    private val isEnabled: Boolean,
    private val width: Float,
    private val height: Float
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        with(boxScope){
            VideoFramingHint(
                uiState = uiState,
                hasCoverageReference = isEnabled,
                ovalWidth = width,
                ovalHeight = height
            )
        }
    }
}
