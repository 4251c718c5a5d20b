/*
 * Draws the video overlays in a BoxWithConstraints scope for a UI state and capture session that
 * are fixed at construction.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

/**
 * The Float held as weight is what VideoOverlays receives as its overlayGeometry argument.
 */
internal class CaptureSummaryContent(
    private val boxScope: BoxWithConstraintsScope,
    private val uiState: SelfieVideoCaptureUiState,
    private val videoSession: CaptureSession,
    private val weight: Float,
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        with(boxScope){
            VideoOverlays(
                uiState = uiState, videoSession = videoSession,
                overlayGeometry = weight)
        }
    }
}
