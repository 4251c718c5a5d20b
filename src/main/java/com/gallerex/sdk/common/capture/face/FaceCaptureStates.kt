package com.gallerex.sdk.common.capture.face

/** Steps of the selfie head-turn challenge. */
enum class ChallengePhase { FRAMING, HOLDING_START, PROMPT_TURN, PROMPT_RETURN, HOLDING_CAPTURE, DONE, FAILED, FALLBACK }

/** The guidance hint currently shown over the selfie camera. */
enum class CommittedHint {
    NEUTRAL, FACE_CAMERA, MOVE_INTO_FRAME, MOVE_LEFT, MOVE_RIGHT, MOVE_UP, MOVE_DOWN, MOVE_CLOSER, MOVE_BACK,
    TILT_UP, TILT_DOWN, TURN, BACK_TO_CENTRE, HOLD_STILL, ALIGNED
}

enum class FaceDirection { LEFT, RIGHT }

/** Kind of a recorded head-turn challenge checkpoint. */
enum class ChallengeKind { PROMPT, ALIGNED, TURNED, RETURNED, REACTION, CAPTURED }

/**
 * Face code uses the document AlignmentHint through this alias, so hints from both packages are
 * the same constants.
 */
typealias AlignmentHint = com.gallerex.sdk.common.capture.AlignmentHint
