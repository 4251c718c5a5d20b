package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.common.capture.video.VideoPhase
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

/**
 * Reference to the view model's `onAdvanceTap`: while recording, moves
 * the active challenge to the completed ones and advances the sequence.
 */
private class OnAdvanceTapRef(
    private val viewModel: SelfieVideoCaptureViewModel,
) : () -> Unit {
    override fun invoke() {
        // Outside RECORDING the tap does nothing, so challenges cannot advance before recording
        // starts.
        if (viewModel.challengeController.recorderState.phase
            == VideoPhase.RECORDING
        ) {
            // A null active challenge is not added, but the sequence still advances.
            viewModel.challengeController.activeChallenge?.let(
                viewModel.challengeController.completedChallenges::add,
            )
            // Cleared before advance so the same challenge is never added twice.
            viewModel.challengeController.activeChallenge = null
            viewModel.challengeController.advance()
        }
    }
}
