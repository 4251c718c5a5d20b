package com.gallerex.sdk.domain.usecase.common

import androidx.camera.video.Recording

/**
 * Stops the recording it is handed, then clears the owner's activeRecording reference.
 */
class RecordingStopper(private val owner: VideoRecordingUseCase) : (Recording) -> Unit {
    override fun invoke(recording: Recording) {
        recording.stop()
        owner.activeRecording = null
    }

}
