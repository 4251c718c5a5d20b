/*
 * Drives a recording session through FRAMING, an optional start hold, RECORDING, an optional end
 * hold, FINISHING, and then DONE or RESTARTING. The caller feeds each recorder event or fired
 * timer into onEvent and carries out the returned effects. An event that does not fit the current
 * phase returns empty effects and changes nothing. The mlLive flag decides whether the timed holds
 * are used.
 */
package com.gallerex.sdk.common.capture.video

/**
 * The video phase machine. Consumes [CaptureEvent]s, mutates nothing outside
 * itself, and reports what to do via [VideoPhaseEffects].
 */
class VideoRecordingMachine {
  var phase: VideoPhase = VideoPhase.FRAMING
  /** One-way gate: once stopping has been requested, nothing restarts. */
  var stopRequested = false
  var restartReason: FaceFrameData? = null

  fun onEvent(event: CaptureEvent): VideoPhaseEffects =
      when (event) {
        is RecorderStarted -> {
          if (phase != VideoPhase.FRAMING) {
            VideoPhaseEffects()
          } else if (event.mlLive) {
            phase = VideoPhase.HOLDING_START
            VideoPhaseEffects(startTimerMs = 1000L)
          } else {
            phase = VideoPhase.RECORDING
            VideoPhaseEffects()
          }
        }
        RecorderRefused.INSTANCE -> VideoPhaseEffects()
        StartHoldElapsed.INSTANCE -> {
          if (phase != VideoPhase.HOLDING_START) {
            VideoPhaseEffects()
          } else {
            phase = VideoPhase.RECORDING
            VideoPhaseEffects()
          }
        }
        is SequenceComplete -> {
          // Only the first completion while recording acts; it sets stopRequested, so any later
          // safety-net restart is ignored.
          if (phase != VideoPhase.RECORDING || stopRequested) {
            VideoPhaseEffects()
          } else {
            stopRequested = true
            if (event.mlLive) {
              phase = VideoPhase.HOLDING_END
              VideoPhaseEffects(startTimerMs = 1200L)
            } else {
              phase = VideoPhase.FINISHING
              VideoPhaseEffects(runFinalize = true)
            }
          }
        }
        // The movement timeout restarts only from RECORDING, while the max-duration limit also
        // applies during the start hold.
        MovementTimedOut.INSTANCE -> restart(FaceFrameData.MOVEMENT_TIMED_OUT, setOf(VideoPhase.RECORDING))
        MaxDurationElapsed.INSTANCE -> restart(FaceFrameData.RECORDING_TOO_LONG, recordingStates)
        EndHoldElapsed.INSTANCE -> {
          if (phase != VideoPhase.HOLDING_END) {
            VideoPhaseEffects()
          } else {
            phase = VideoPhase.FINISHING
            VideoPhaseEffects(runFinalize = true)
          }
        }
        is ClipResolved -> {
          if (phase != VideoPhase.FINISHING) {
            VideoPhaseEffects()
          } else if (event.hasContent) {
            phase = VideoPhase.DONE
            VideoPhaseEffects(startTimerMs = 400L)
          } else {
            phase = VideoPhase.RESTARTING
            restartReason = FaceFrameData.NO_RECORDING
            VideoPhaseEffects(
                startTimerMs = 1200L,
                removeConfirmationBadge = true,
            )
          }
        }
        DoneHoldElapsed.INSTANCE -> {
          if (phase != VideoPhase.DONE) {
            VideoPhaseEffects()
          } else {
            VideoPhaseEffects(exitToReview = true)
          }
        }
        HoldInput -> {
          if (phase != VideoPhase.RESTARTING) {
            VideoPhaseEffects()
          } else {
            // Passes on the reason stored on entering RESTARTING, whether from restart or from an
            // empty clip.
            VideoPhaseEffects(handOffRestart = restartReason)
          }
        }
        else -> VideoPhaseEffects()
      }

  /** Common path shared by the movement and max-duration safety nets. */
  private fun restart(reason: FaceFrameData, from: Set<VideoPhase>): VideoPhaseEffects =
      if (phase !in from || stopRequested) {
        VideoPhaseEffects()
      } else {
        // Nothing in this class clears stopRequested, so at most one stop or restart happens per
        // instance.
        stopRequested = true
        restartReason = reason
        phase = VideoPhase.RESTARTING
        VideoPhaseEffects(
            startTimerMs = 1200L,
            discardRecording = true,
        )
      }

  companion object {
    /** Phases from which the max-duration restart applies. */
    private val recordingStates = setOf(VideoPhase.HOLDING_START, VideoPhase.RECORDING)
  }
}
