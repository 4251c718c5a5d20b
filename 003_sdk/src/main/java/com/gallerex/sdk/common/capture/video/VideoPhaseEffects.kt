package com.gallerex.sdk.common.capture.video

/** Side effects to perform in response to a machine transition. */
data class VideoPhaseEffects(
    /** Start the one-shot phase timer for this many milliseconds. */
    val startTimerMs: Long? = null,
    /** Run the stop + finalize step. */
    val runFinalize: Boolean = false,
    /** Discard the current recording. */
    val discardRecording: Boolean = false,
    /** Take the confirmation badge down. */
    val removeConfirmationBadge: Boolean = false,
    /** Exit to review. */
    val exitToReview: Boolean = false,
    /** Hand off a restart with this reason. */
    val handOffRestart: FaceFrameData? = null,
)
