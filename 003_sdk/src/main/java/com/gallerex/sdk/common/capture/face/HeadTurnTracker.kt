/*
 * Runs a head-turn challenge as a per-frame state machine through FRAMING, HOLDING_START,
 * PROMPT_TURN, PROMPT_RETURN, HOLDING_CAPTURE and DONE, with FAILED reachable from either prompt
 * phase. The caller must assign challenge, normally from newChallenge, before the first advance,
 * since every call reads its direction. Each advance call mutates the phase and timing fields and
 * appends a checkpoint to events as each milestone passes.
 */
package com.gallerex.sdk.common.capture.face

import com.gallerex.sdk.presentation.selfie.RandomValueLambda
import kotlin.math.floor

/**
 * Picks randomized challenges and advances the phase machine using per-frame
 * head pose + alignment.
 *
 * [advance] is the per-frame transition function; [newChallenge] generates
 * the randomized challenge from injected randomness.
 */
class HeadTurnTracker(
    private val random: RandomValueLambda
) {
  /**
   * Angles are degrees of yaw toward the challenged side; times are milliseconds on the caller's
   * clock.
   */
  private val reactionDeg = 6.0
  private val turnDeg = 18.0
  private val turnHoldMs = 120L
  private val minPromptDelayMs = 600L
  private val maxPromptDelayMs = 1500L
  private val captureHoldMs = 800L
  private val turnTimeoutMs = 4000L

  var phase = ChallengePhase.FRAMING
  var retryCount = 0
  val stageCount = 2
  lateinit var challenge: GeneratedChallenge
  var phaseStartMs = 0L
  var promptStartMs = 0L
  var turnHoldStartMs: Long? = null
  var engagedAtMs: Long? = null // when the turn past turnDeg had been held long enough
  var reactionAtMs: Long? = null // when the head first crossed reactionDeg
  var maxYawDeg = 0.0
  var failureReason: FailureReason? = null
  var handled = false

  // Append-only log of challenge checkpoints.
  val events = mutableListOf<ChallengeCheckpoint>()

  /**
   * Advance the state machine one frame and return the resulting phase; all
   * time passes in via [nowMs].
   */
  fun advance(
    pose: FaceAngleSnapshot?,
    framed: Boolean,
    facing: Boolean,
    nowMs: Long
  ): ChallengeTickResult {
    // A missing pose counts as yaw 0, so it clears any turn hold in progress.
    val angle: FaceAngleSnapshot = pose ?: FaceAngleSnapshot.ZERO
    // turn is positive when the head faces the challenged side: for LEFT, yaw -20 gives turn 20;
    // for RIGHT, yaw -20 gives turn -20.
    val towardSign = (if (challenge.direction == FaceDirection.LEFT) -1 else 1).toDouble()

    val turn: Double = angle.yaw * towardSign

    when (phase) {
      ChallengePhase.FRAMING ->
          if (framed && facing) {
            phase = ChallengePhase.HOLDING_START
            phaseStartMs = nowMs
            events.add(ChallengeCheckpoint(ChallengeKind.ALIGNED, nowMs, angle))
          }

      ChallengePhase.HOLDING_START -> {
        if (!framed || !facing) {
          phase = ChallengePhase.FRAMING
          phaseStartMs = nowMs
        } else if (nowMs - phaseStartMs >= challenge.startHoldMs) {
          phase = ChallengePhase.PROMPT_TURN
          phaseStartMs = nowMs
          promptStartMs = nowMs
          events.add(ChallengeCheckpoint(ChallengeKind.PROMPT, nowMs, angle))
        }
      }

      ChallengePhase.PROMPT_TURN -> {
        // Checked before the timeout, so a wrong-way turn of 18 degrees or more is reported as
        // WRONG_DIRECTION even after the timeout has passed.
        if (-turn >= turnDeg) {
          // the user turned clearly in the opposite direction → instant fail
          failureReason = FailureReason.WRONG_DIRECTION
          phase = ChallengePhase.FAILED
          phaseStartMs = nowMs
        } else if (nowMs - promptStartMs > turnTimeoutMs) {
          failureReason = FailureReason.NO_TURN
          phase = ChallengePhase.FAILED
          phaseStartMs = nowMs
        } else {
          if (reactionAtMs == null && turn >= reactionDeg) {
            reactionAtMs = nowMs
            events.add(ChallengeCheckpoint(ChallengeKind.REACTION, nowMs, angle))
          }
          maxYawDeg = Math.max(maxYawDeg, turn)
          val holdStart: Long? = turnHoldStartMs
          // The turn must stay at 18 degrees or more over frames spanning at least 120 ms: turn 19
          // at 1000 ms opens the hold and turn 20 at 1130 ms engages, while any frame below 18
          // clears the hold.
          if (turn >= turnDeg && holdStart != null && nowMs - holdStart >= turnHoldMs) {
            engagedAtMs = nowMs
            phase = ChallengePhase.PROMPT_RETURN
            phaseStartMs = nowMs
            events.add(ChallengeCheckpoint(ChallengeKind.TURNED, nowMs, angle))
          } else if (turn >= turnDeg) {
            if (turnHoldStartMs == null) {
              turnHoldStartMs = nowMs
            }
          } else {
            turnHoldStartMs = null
          }
        }
      }

      ChallengePhase.PROMPT_RETURN -> {
        // engagedAtMs is set on the only path into this phase, and the return timeout counts from
        // it.
        val returnStart: Long = engagedAtMs
            ?: throw IllegalStateException("prompt_return without engagedAt")
        if (nowMs - returnStart > turnTimeoutMs) {
          failureReason = FailureReason.NO_RETURN
          phase = ChallengePhase.FAILED
          phaseStartMs = nowMs
        } else {
          maxYawDeg = Math.max(maxYawDeg, turn)
          // Return needs only framing; neither facing nor yaw is checked here.
          if (framed) {
            phase = ChallengePhase.HOLDING_CAPTURE
            phaseStartMs = nowMs
            events.add(ChallengeCheckpoint(ChallengeKind.RETURNED, nowMs, angle))
          }
        }
      }

      ChallengePhase.HOLDING_CAPTURE -> {
        if (!framed || !facing) {
          // Losing framing or facing restarts the 800 ms hold without leaving the phase.
          phaseStartMs = nowMs
        } else if (nowMs - phaseStartMs >= captureHoldMs) {
          phase = ChallengePhase.DONE
          events.add(ChallengeCheckpoint(ChallengeKind.CAPTURED, nowMs, angle))
          return ChallengeTickResult(phase, completedNow = true)
        }
      }

      // The remaining phases leave the state unchanged.
      else -> {}
    }

    return ChallengeTickResult(phase, completedNow = false)
  }

  fun newChallenge(): GeneratedChallenge {
    // Three draws are taken in this order: id, direction, delay.
    val rndId: Double = random.invoke().toDouble()
    val rndDir: Double = random.invoke().toDouble()
    val rndMs: Double = random.invoke().toDouble()
    // The id is the first draw scaled by 1e9, floored and written in base 36.
    val id = "c_" + floor(rndId * 1e9).toLong().toString(36)
    val direction: FaceDirection = if (rndDir < 0.5) FaceDirection.LEFT else FaceDirection.RIGHT
    // The delay starts at 600 ms and adds 900 ms times the third draw, so 0.5 gives 1050 ms.
    val startHoldMs = (minPromptDelayMs +
        (maxPromptDelayMs - minPromptDelayMs) * rndMs).toLong()

    return GeneratedChallenge(id = id, direction = direction, startHoldMs = startHoldMs)
  }
}
