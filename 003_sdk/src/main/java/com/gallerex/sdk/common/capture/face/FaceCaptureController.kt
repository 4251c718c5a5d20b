/*
 * Holds the per-session state of a face capture: status flags, timestamps, a 30 s timeout and a
 * HeadTurnTracker fed by the injected random source, with callers reading and writing these fields
 * directly.
 */
package com.gallerex.sdk.common.capture.face

import com.gallerex.sdk.common.capture.HoldTracker
import com.gallerex.sdk.common.capture.StabilityDetector
import com.gallerex.sdk.presentation.selfie.RandomValueLambda

class FaceCaptureController(
    random: RandomValueLambda,
    private val fpsMonitor: StabilityDetector
) {
  val frameFilter = FaceCaptureSettings()
  val alignmentCheck = FaceGuidanceResolver()
  val enabled = true
  val turnTracker = HeadTurnTracker(random)
  val holdReducer = HoldTracker<Boolean>(800)

  var done = false
  var faceFound = false
  var faceCentered = false
  var lightOk = false
  var noFaceSinceMs: Long? = null
  var startMs: Long = 0L
  var lastFrameMs: Long? = null
  var state: CaptureMode = CaptureMode.ASSISTED
  val timeoutMs: Long = 30_000

  /**
   * Null until lightOk is set, because enabled is always true.
   */
  fun currentPhase(): ChallengePhase? {
    return if (enabled && lightOk) turnTracker.phase else null
  }
}
