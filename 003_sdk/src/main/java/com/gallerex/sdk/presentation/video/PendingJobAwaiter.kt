package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.domain.usecase.common.VideoRecordingUseCase
import kotlinx.coroutines.CompletableDeferred

// Wait for the previous capture job before starting a new recording.
internal suspend fun awaitPendingJob(viewModel: SelfieVideoCaptureViewModel, recorder: VideoRecordingUseCase) {
    // Joining first keeps two capture jobs from overlapping; a null job skips the wait.
    viewModel.captureJob?.join()
    viewModel.captureJob = null
    // A fresh deferred per recording so a completed result is never reused.
    viewModel.pendingResult = CompletableDeferred()
    recorder.startRecording()
}
