/*
 * Tracks one directional head turn from per-frame poses during video capture and records REACTION
 * and TURNED checkpoints with the full pose. Yaw away from the challenged side resets progress,
 * and a turn held for 120 ms moves the status to RETURNING.
 */
package com.gallerex.sdk.common.capture.video

class MovementTracker(
    val direction: ChallengeDirection,
    private var startMs: Long
) {
  private var peakYaw = 0f
  private var reactionMs: Long? = null
  private var phase: CenteringStatus = CenteringStatus.CENTERING
  private var turnedMs = 0L
  private var turnStartMs: Long? = null
  private var returnStartMs: Long? = null
  private var correctingMs: Long = 0L
  private val checkpoints: MutableList<MovementCheckpoint> = ArrayList<MovementCheckpoint>()

  fun update(pose: MovementPose, nowMs: Long) {
    // Yaw away from the challenge direction counts as drift.
    val drift =
        when (direction) {
          ChallengeDirection.LEFT -> maxOf(0f, pose.yawDeg)
          ChallengeDirection.RIGHT -> maxOf(0f, -pose.yawDeg)
        }
    // Drift of 12 degrees or more, such as yaw +12 on a LEFT challenge, switches to CORRECTING and
    // clears both hold timers before any turn is counted.
    if (drift >= 12f) {
      phase = CenteringStatus.CORRECTING
      correctingMs = nowMs
      turnStartMs = null
      returnStartMs = null
      return
    }

    val directional = directionalYaw(pose)
    // REACTION is logged once, at the first frame 6 degrees toward the challenge.
    if (reactionMs == null && directional >= 6f) {
      reactionMs = nowMs
      addCheckpoint(CheckpointKind.REACTION, pose, nowMs)
    }
    if (directional >= 18f) {
      // The first frame at 18 degrees stores its own time, so TURNED needs a later frame at least
      // 120 ms on.
      val startedAt = turnStartMs ?: run {
        turnStartMs = nowMs
        turnStartMs ?: nowMs
      }
      if (nowMs - startedAt >= 120L) {
        turnedMs = nowMs
        turnStartMs = null
        addCheckpoint(CheckpointKind.TURNED, pose, nowMs)
        phase = CenteringStatus.RETURNING
      }
    } else {
      turnStartMs = null
    }
  }

  fun directionalYaw(pose: MovementPose): Float =
      when (direction) {
        ChallengeDirection.LEFT -> maxOf(0f, -pose.yawDeg)
        ChallengeDirection.RIGHT -> maxOf(0f, pose.yawDeg)
      }

  fun addCheckpoint(kind: CheckpointKind, pose: MovementPose, atMs: Long) {
    checkpoints.add(
        MovementCheckpoint(
            kind = kind,
            atMs = atMs,
            yawDeg = pose.yawDeg,
            pitchDeg = pose.pitchDeg,
            rollDeg = pose.rollDeg
        )
    )
  }
}
