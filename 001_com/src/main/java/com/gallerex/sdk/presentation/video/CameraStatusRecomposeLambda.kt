/*
 * Holds the screen's view data and recording flag so that a later composable call redraws
 * VideoView with exactly those captured values.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable

/** Recomposes VideoView with the captured arguments. */
internal class CameraStatusRecomposeLambda(
    private val uiState: SelfieVideoQualityCheckerViewData,
    private val isRecording: Boolean,
) {
    @Composable
    operator fun invoke() {
        VideoView(data = uiState, isRecording = isRecording)
    }
}
