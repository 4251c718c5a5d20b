package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

/**
 * Reference to the view model's `onStartTap`: starts the recorder
 * while the capture is still framing.
 */
private class OnStartTapRef(
    private val viewModel: SelfieVideoCaptureViewModel,
) : () -> Unit {
    override fun invoke() {
        // Taps in any other phase are ignored, so repeated taps cannot restart a recorder already
        // running.
        if (viewModel.challengeController.recorderState.phase
            == VideoPhase.FRAMING
        ) {
            viewModel.challengeController.startRecorder()
        }
    }
}
