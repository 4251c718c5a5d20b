/*
 * A function object that stops a given recording and clears the video use case's recording
 * reference.
 */
package com.gallerex.sdk.domain.usecase.common

import androidx.camera.video.Recording

internal class RecordingStopper(
    private val videoUseCase: VideoRecordingUseCase,
) : (Recording) -> Unit {

    override fun invoke(recording: Recording) {
        recording.stop()
        videoUseCase.recording = null
    }
}
