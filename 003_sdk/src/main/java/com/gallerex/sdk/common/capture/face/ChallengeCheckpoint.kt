/*
 * Records a challenge kind with its timestamp and face-angle snapshot.
 */
package com.gallerex.sdk.common.capture.face

data class ChallengeCheckpoint(
    val kind: ChallengeKind,
    val timestamp: Long,
    val faceAngle: FaceAngleSnapshot,
)
