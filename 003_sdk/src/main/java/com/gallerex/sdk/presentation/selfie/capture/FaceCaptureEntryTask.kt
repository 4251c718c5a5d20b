/*
 * Starts or restarts the selfie camera stage. After logging analytics, a coroutine waits for any
 * earlier capture job, cancels work left in scopeContext, and resets timers and face-capture
 * state. It then installs fresh camera view data and a new SelfieCameraMediator as options. The
 * order matters: the reset must finish before the new mediator and loops use the shared engine and
 * faceCapture. mlAvailable then decides between starting the flow collector and manual-mode loop
 * or only logging manual-mode events.
 */
package com.gallerex.sdk.presentation.selfie.capture

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.capture.CaptureEvent
import com.gallerex.sdk.common.capture.CaptureStatus
import com.gallerex.sdk.common.capture.face.CaptureMode
import com.gallerex.sdk.common.capture.face.FaceDirection
import com.gallerex.sdk.domain.mediapipe.FrameAnalyzer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.selfie.ElapsedTimeReference
import com.gallerex.sdk.presentation.selfie.SelfieAssistedResetLambda
import com.gallerex.sdk.presentation.selfie.SelfieCameraMediator
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData
import com.gallerex.sdk.presentation.selfie.ScannerStateUpdate
import com.gallerex.sdk.presentation.selfie.selfieFlowCollector
import com.gallerex.sdk.presentation.selfie.selfieManualModeLoop
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

fun SelfieCaptureViewModel.faceCaptureEntryTask() {
    BaseViewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA)
    trackAnalytics(AnalyticsEvent2.FACE_CAPTURE)
    // The throttle key is the current task id converted to text.
    EventThrottle.throttle(StageNavigator.taskId.toString())

    // Waits for any running capture job, then resets the capture session.
    viewModelScope.launch {
        captureJob?.join()
        // Cancels the coroutines launched in scopeContext, including the two loops a previous
        // entry started below, so a re-entry does not leave duplicates running.
        scopeContext.cancelChildren()
        captureTimer.reset(CaptureEvent)
        faceCapture.reset()
        engine.busy.set(false)
        timeFormatter.reset()
        lastCaptureTime = 0L

        // The arguments are positional, so their order must match the SelfiePhotoCameraViewData
        // constructor; the stage opens in MANUAL mode with LIVE status and the SELFIE_PHOTO view
        // mode.
        setCameraData(
            false,
            SelfiePhotoCameraViewData(
                false,
                CaptureMode.MANUAL,
                null,
                FaceDirection.RIGHT,
                null,
                CaptureStatus.LIVE,
                false,
                false,
                false,
                0.0,
                0.0,
                false,
                CameraViewMode.SELFIE_PHOTO,
                null
            )
        )

        options = SelfieCameraMediator(
            FrameAnalyzer(engine, ElapsedTimeReference(this@faceCaptureEntryTask)),
            this@faceCaptureEntryTask
        )

        updateViewState(ScannerStateUpdate(this@faceCaptureEntryTask))
        if (mlAvailable) {
            // elapsedRealtime counts monotonic milliseconds since boot, so wall-clock changes do
            // not affect it.
            val nowMs = SystemClock.elapsedRealtime()
            faceCapture.enable(nowMs)

            updateViewState(SelfieAssistedResetLambda(this@faceCaptureEntryTask))
            viewModelScope.launch(scopeContext) { selfieFlowCollector() }
            viewModelScope.launch(scopeContext) { selfieManualModeLoop() }
        } else {
            BaseViewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA_MANUAL_MODE)
            trackAnalytics(AnalyticsEvent2.FACE_CAPTURE_MANUAL)
        }
    }
}
