/*
 * Converts a captured TransportedChallenge into the serializable LivenessChallengeApiModel. The
 * prompted direction collapses to "left" or "right", and each checkpoint kind becomes the
 * lowercase name of its enum constant. Each face angle's yaw, pitch and roll are copied in that
 * order into a new FaceAngleApiModel.
 */
package com.gallerex.sdk.data.remote.model.request

import com.gallerex.sdk.common.capture.face.FaceDirection
import com.gallerex.sdk.common.capture.face.TransportedChallenge

/**
 * Checkpoint order is kept because map preserves list order, and an empty checkpoint list stays
 * empty.
 */
internal fun TransportedChallenge.toApiModel(): LivenessChallengeApiModel {
    return LivenessChallengeApiModel(
        challengeId = challengeId,
        passed = passed,
        // Every direction other than LEFT is reported as "right"
        promptedDirection = if (promptedDirection == FaceDirection.LEFT) "left" else "right",
        checkpoints = checkpoints.map { checkpoint ->
            LivenessCheckpointApiModelImpl(
                kind = checkpoint.kind.name.lowercase(),
                timestamp = checkpoint.timestamp,
                faceAngle = checkpoint.faceAngle.let { angle ->
                    FaceAngleApiModel(
                        angle.yaw,
                        angle.pitch,
                        angle.roll
                    )
                }
            )
        }
    )
}
