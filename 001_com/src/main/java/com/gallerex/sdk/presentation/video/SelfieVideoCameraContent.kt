/*
 * Draws the selfie-video camera content inside a Box. The camera view is composed only while the
 * UI state holds a scanner mediator. A recording indicator is drawn when the screen state reports
 * recording in progress.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.CameraView

class SelfieVideoCameraContent(
    private val uiState: SelfieVideoCameraViewData,
    private val stateHolder: ScreenState,
    private val onSubmit: SelfieVideoViewModel
) {
    @Composable
    operator fun BoxScope.invoke() {
        uiState.scannerMediator?.let {
            CameraView(
                null,
                scannerMediator = it,
                imageAnalyzingResult = uiState.imageAnalyzingResult,
                useCase = uiState.captureUseCaseResult,
                showTorch = uiState.showInstructions,
                showPreview = uiState.showManualCaptureButton,
                enableFlash = uiState.isVideoTooLongError,
                onPermissionDismissed = {
                    PopBackStackAction(onSubmit)()
                }
            )
        }
        // Reads the holder's current data instead of the constructor snapshot, so the indicator
        // follows the live screen state even when no mediator is present.
        with(stateHolder.data as SelfieVideoCameraViewData) {
            if (showRecordingInProgressIcon) RecordingInProgressIndicator()
        }
    }
}
