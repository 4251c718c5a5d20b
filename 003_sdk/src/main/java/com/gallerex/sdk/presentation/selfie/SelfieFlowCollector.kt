/*
 * Subscribes to the engine's frame flow and, for each frame, turns landmarks and head pose into
 * one ControllerFrameOutput handed to the view model. Each frame is scored for alignment and
 * compared with the previous pose for steadiness. The turn tracker or the hold reducer then
 * decides whether to fire a capture, and a stall check can drop assisted mode to manual. It reads
 * and changes the view model's faceCapture state, the same object the manual-mode loop polls, so
 * either side can switch the mode.
 */
package com.gallerex.sdk.presentation.selfie

import android.os.SystemClock
import com.gallerex.sdk.common.capture.face.AutoCaptureSteps
import com.gallerex.sdk.common.capture.face.CaptureMode
import com.gallerex.sdk.common.capture.face.ControllerFrameOutput
import com.gallerex.sdk.common.capture.face.FaceAlignmentEvaluator
import com.gallerex.sdk.common.capture.face.FaceAngleSnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs
import kotlin.math.max

class SelfieFlowCollector(
    private val viewModel: SelfieCaptureViewModel
) {

    fun start(scope: CoroutineScope) {
        viewModel.engine.frames
            .onEach { frame ->
                val landmarks = frame.landmarks
                val pose = frame.pose
                val frameWidth = frame.frameWidth
                val frameHeight = frame.frameHeight
                
                val fc = viewModel.faceCapture
                val currentScore = viewModel.smoothedScore  // Using fields from ViewModel for smoothedScore and rawScore
                val rawScore = viewModel.rawScore
                val nowMs = SystemClock.elapsedRealtime()
                // Stamped on every frame, so the manual-mode loop can tell when frames have
                // stopped arriving for more than 250 ms.
                fc.noFaceSinceMs = nowMs
                
                val alignment = FaceAlignmentEvaluator.evaluate(
                    landmarks, frameWidth, frameHeight, currentScore, rawScore, pose
                )
                
                val angles = pose?.let { FaceAngleSnapshot(it.yaw, it.pitch, it.roll) }
                
                val ff = fc.frameFilter
                val prev = ff.lastSample
                // The pose is stored before the comparison so the next frame compares against this
                // one; a frame without a pose stores null, which makes the next frame unsteady.
                ff.lastSample = angles
                
                // Steady when the largest yaw, pitch or roll change since the last frame is within
                // centerTolerance; for example, changes of 2, 1 and 0.5 give 2, which is steady if
                // the tolerance is at least 2.
                val isSteady = prev != null && angles != null &&
                    max(
                        abs(angles.yaw - prev.yaw),
                        max(abs(angles.pitch - prev.pitch), abs(angles.roll - prev.roll))
                    ) <= ff.centerTolerance
                
                val ready = alignment?.ready == true
                val alignmentStable = ready && isSteady
                // Capture fires only in assisted mode: the turn tracker decides when fc.enabled is
                // set, otherwise the hold reducer decides from frames that are both ready and
                // steady.
                val fireCapture = when {
                    fc.state != CaptureMode.ASSISTED -> false
                    fc.enabled -> fc.turnTracker.update(angles, ready, isSteady, nowMs).fireCapture
                    else -> fc.holdReducer.update(alignmentStable, nowMs).fireCapture
                }
                
                var switchToManual = false
                if (fc.state == CaptureMode.ASSISTED) {
                    val phase = fc.currentPhase()
                    // A stall is watched when a face is found but not centered and auto capture is
                    // off, the light is poor, or the phase is not one of the auto-capture steps.
                    val watchForStall = fc.faceFound && !fc.faceCentered && (!fc.enabled || !fc.lightOk || phase !in AutoCaptureSteps.steps)
                    if (watchForStall) {
                        // Record this frame, keeping only the latest 30 timestamps
                        val monitor = fc.fpsMonitor
                        monitor.timestamps.addLast(nowMs)
                        while (monitor.timestamps.size > 30) {
                            monitor.timestamps.removeFirst()
                        }
                        // A degraded frame rate switches to manual at once; otherwise the done
                        // flag lets the timeout measured from lastFrameMs cause the switch only
                        // once.
                        val degraded = monitor.update(nowMs)
                        if (degraded) {
                            switchToManual = true
                        } else {
                            val lastFrameMs = fc.lastFrameMs
                            if (!fc.done && lastFrameMs != null && nowMs - lastFrameMs >= fc.timeoutMs) {
                                fc.done = true
                                switchToManual = true
                            }
                        }
                    } else {
                        // The monitor is reset on every frame where the stall condition does not
                        // hold.
                        fc.fpsMonitor.reset()
                    }
                }
                
                if (switchToManual) {
                    fc.state = CaptureMode.MANUAL
                }
                
                // No guide is produced in manual mode, including on the frame that has just
                // switched.
                val guide = if (fc.state == CaptureMode.ASSISTED) {
                    fc.alignmentCheck.guide(alignment, fc.currentPhase(), nowMs)
                } else {
                    null
                }
                
                val controllerFrameOutput = ControllerFrameOutput(
                    alignment,
                    guide,
                    fc.currentPhase(),
                    fireCapture,
                    switchToManual,
                )
                
                // The output carries this frame's fireCapture and switchToManual into the same
                // view-model result handler that the manual-mode loop calls.
                SelfieCaptureViewModel.handleCaptureResult(viewModel, controllerFrameOutput, pose)
            }
            .launchIn(scope)
    }
}
