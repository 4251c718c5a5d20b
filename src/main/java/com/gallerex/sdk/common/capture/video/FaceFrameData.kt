package com.gallerex.sdk.common.capture.video

/** Why the video phase machine restarts a recording. */
enum class FaceFrameData { MOVEMENT_TIMED_OUT, RECORDING_TOO_LONG, NO_RECORDING }

/** Sent when a scheduled hold ends in a phase that has no hold event of its own. */
object HoldInput : CaptureEvent
