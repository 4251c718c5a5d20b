/*
 * Re-fetches selfie-video instructions and, on success, publishes them into shared session state
 * and resets the UI snapshot before signalling that the session may start. A failed fetch or a
 * null payload goes to the terminal action instead.
 */
package com.gallerex.sdk.presentation.video.restart

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.capture.video.SequenceState
import com.gallerex.sdk.domain.model.SelfieInstructions
import com.gallerex.sdk.domain.usecase.video.GetSelfieVideoInstructions
import com.gallerex.sdk.presentation.video.NotRecordableAction
import com.gallerex.sdk.presentation.video.RequestMetadataReference
import com.gallerex.sdk.presentation.video.StartSessionReference
import com.gallerex.sdk.presentation.video.state.FaceCaptureStateHolder
import com.gallerex.sdk.presentation.video.state.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Re-fetches selfie-video instructions and re-arms the capture for a restart.
 */
class SelfieVideoRestarter(
    private val scope: CoroutineScope,
    private val getSelfieVideoInstructions: GetSelfieVideoInstructions,
    private val sessionState: SessionState,
    private val uiState: FaceCaptureStateHolder,
    private val requestMetadata: RequestMetadataReference,
    private val onTerminal: NotRecordableAction,
    private val onSessionReady: StartSessionReference,
) {
    private val budget = SequenceState()

    suspend fun restart() {
        // Loading emissions are skipped. If the flow ends with nothing else, the result is null,
        // which is not Success and so leads to the terminal action.
        val result = getSelfieVideoInstructions(requestMetadata())
            .firstOrNull { it !is LoadingState }
        if (result is Success<SelfieInstructions?>) {
            val instructions = result.value
            if (instructions == null) {
                onTerminal()
            } else {
                sessionState.instructions.value = instructions
                // Incrementing the counter, for example from 3 to 4, marks a new instruction set
                // even when the new instructions equal the previous ones.
                sessionState.instructionsVersion.value = sessionState.instructionsVersion.value + 1
                // Every field not copied here reverts to its default, so the phase returns to
                // FRAMING and any challenge or frozen frame is cleared.
                uiState.state.value = SelfieVideoCaptureUiState(
                    mlLive = uiState.state.value.mlLive,
                    instructionsReady = uiState.state.value.instructionsReady,
                    manualFallbackExplained = uiState.state.value.manualFallbackExplained,
                    // Carry the feed's play state over the restart.
                    feedPlaying = uiState.state.value.feedPlaying,
                )
                // This runs only after the instructions and UI state above are set.
                onSessionReady()
            }
        } else {
            onTerminal()
        }
    }
}
