package com.gallerex.sdk.domain.usecase.common

import android.net.Uri

/**
 * FINISHED is another name for COMPLETED, not a fifth status.
 */
enum class RecordingStatus { IDLE, IN_PROGRESS, COMPLETED, ERROR; companion object { val FINISHED get() = COMPLETED } }

/** State of a video recording: time recorded, status, and the output file once finalized. */
data class RecordingFileState(
    val recordingTimeMilliseconds: Long,
    val recordingStatus: RecordingStatus,
    val videoOutputUri: Uri?,
) : CaptureResult2 {
    /**
     * Shorter names for the same three fields; they hold no state of their own.
     */
    val status: RecordingStatus get() = recordingStatus
    val elapsedMillis: Long get() = recordingTimeMilliseconds
    val videoUri: Uri? get() = videoOutputUri
}

typealias CaptureResult = RecordingFileState
typealias CaptureUseCaseResult = RecordingFileState
typealias RecordedFileState = CaptureResult2
