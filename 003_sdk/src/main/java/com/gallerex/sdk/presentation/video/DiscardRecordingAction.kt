/*
 * Discards an in-progress recording once. It clears the awaiting flag and queues the pending
 * deferred, or a fresh one if there is none. It then marks the use case as discarding and stops
 * its recording, and launches a timeout coroutine on that deferred as the new capture job.
 */
package com.gallerex.sdk.presentation.video

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.domain.usecase.common.RecordingStopper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

private class DiscardRecordingAction(private val viewModel: SelfieVideoCaptureViewModel) : () -> Unit {

    override fun invoke() {
        // Repeated calls do nothing until awaitingResult is set again.
        if (!viewModel.awaitingResult) return
        viewModel.awaitingResult = false
        val deferred = viewModel.pendingResult ?: CompletableDeferred()
        viewModel.pendingResult = null
        viewModel.pendingDeferreds.addLast(deferred)
        viewModel.recordingUseCase?.let { uc ->
            uc.discardState.isDiscarding = true
            val recording = uc.recording
            val stopper = RecordingStopper(uc)
            if (recording != null) {
                stopper.invoke(recording)
            }
        }
        viewModel.captureJob = viewModel.viewModelScope.launch {
            DeferredTimeoutCoroutine(deferred, viewModel).operation()
        }
    }
}
