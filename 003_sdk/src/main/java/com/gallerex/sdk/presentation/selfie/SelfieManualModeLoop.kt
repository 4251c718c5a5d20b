/*
 * Polls every 100 ms while the scope is active, covering gaps that the frame collector cannot see,
 * since the collector runs only when frames arrive. It repeats the stall check that drops assisted
 * mode to manual and reports the switch through the view state and analytics. When no frame has
 * arrived for over 250 ms, it updates the turn tracker with an empty sample and sends the result
 * to the view model. It shares the faceCapture state with the frame collector.
 */
package com.gallerex.sdk.presentation.selfie

import android.os.SystemClock
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.capture.face.AutoCaptureSteps
import com.gallerex.sdk.common.capture.face.CaptureMode
import com.gallerex.sdk.common.capture.face.ControllerFrameOutput
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SelfieManualModeLoop(
    private val viewModel: SelfieCaptureViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(100)
            run {
                val myId = SelfieCaptureViewModel.sessionCounter
                val nowMs = SystemClock.elapsedRealtime()
                
                val fc = viewModel.faceCapture
                var manual = false
                
                if (fc.state == CaptureMode.ASSISTED) {
                    val phase = fc.currentPhase()
                    val faceAbsent = fc.faceFound && !fc.faceCentered && (!fc.enabled || !fc.lightOk || phase !in AutoCaptureSteps.steps)
                    if (faceAbsent) {
                        // Unlike the frame collector, this loop records no timestamp; the monitor
                        // is only re-evaluated at the current time.
                        val degraded = fc.fpsMonitor.update(nowMs)
                        if (degraded) {
                            manual = true
                        } else {
                            val lastFrameMs = fc.lastFrameMs
                            if (!fc.done && lastFrameMs != null && nowMs - lastFrameMs >= fc.timeoutMs) {
                                fc.done = true
                                manual = true
                            }
                        }
                        if (manual) {
                            fc.state = CaptureMode.MANUAL
                        }
                    }
                }
                
                // A switch to manual is applied to the view state and logged both as a biometrics
                // stage and as a face-capture event.
                if (manual) {
                    viewModel.updateViewState(UpdateStateLambda(viewModel))
                    
                    // Track biometrics stage
                    BaseViewModel.logStage(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE)
                    viewModel.logEvent(AnalyticsEvent2.FACE_CAPTURE_MANUAL)
                }
                
                var ctrl: ControllerFrameOutput? = null
                
                val noFaceSinceMs = fc.noFaceSinceMs
                // Skipped after a switch on this tick, because the mode is no longer assisted; a
                // null noFaceSinceMs means no frame has been stamped yet.
                if (fc.enabled && fc.lightOk && fc.state == CaptureMode.ASSISTED && (noFaceSinceMs == null || nowMs - noFaceSinceMs > 250L)) {
                    // Clearing the last pose means the first frame after the gap cannot count as
                    // steady.
                    fc.frameFilter.lastSample = null
                    // A null, not-ready, unsteady sample keeps the tracker updated with the
                    // current time while no face data arrives; the output reports no alignment and
                    // no manual switch.
                    val t = fc.turnTracker.update(null, false, false, nowMs)
                    ctrl = ControllerFrameOutput(
                        null,
                        fc.alignmentCheck.guide(null, fc.currentPhase(), nowMs),
                        fc.currentPhase(),
                        t.fireCapture,
                        false
                    )
                }
                
                if (ctrl != null) {
                    SelfieCaptureViewModel.handleCaptureResult(viewModel, ctrl, null)
                }
            }
        }
    }
}
