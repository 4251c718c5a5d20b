package com.gallerex.sdk.common.capture.video

enum class ChallengeDirection { LEFT, RIGHT }

/** Progress of a head-turn challenge in the selfie video. */
enum class CenteringStatus {
    CENTERING, ALIGNING, TURNING, TURNED_LEFT, TURNED_RIGHT, WRONG_DIRECTION_NOW_LEFT, CORRECTING, RETURNING, BACK_TO_CENTRE, DONE, TIMEOUT
}

/**
 * Checkpoints of the video challenge use the face ChallengeKind constants.
 */
typealias CheckpointKind = com.gallerex.sdk.common.capture.face.ChallengeKind
