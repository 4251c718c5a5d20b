/*
 * Holds the state and helpers for selfie video capture. These are a face capture state holder
 * whose uiState is exposed, a session state read by the challenge controller and the restarter,
 * and monitors for sensors, stability and frame rate. On creation it launches initMlModel, which
 * marks the ML model available only when the saved nav state enables the assistant, the device
 * passes the support checks and the model loads. resetCapture then picks automatic or manual mode
 * from that flag and the restart budget, and stopCapture closes the face detector and zeroes
 * progress. Recorded video URIs arrive through onVideoRecorded, which serves queued deferreds
 * before the single pending one.
 */
package com.gallerex.sdk.presentation.video

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.analytics.model.AnalyticsAction
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.capture.FrameRateLimiter
import com.gallerex.sdk.common.capture.SensorMonitor
import com.gallerex.sdk.common.capture.face.FaceStabilityMonitor
import com.gallerex.sdk.common.capture.video.VideoRecorder
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.mediapipe.FaceLandmarkerEngine
import com.gallerex.sdk.domain.usecase.common.VideoRecordingUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.SelfieVideoStageUseCases
import com.gallerex.sdk.navigation.NavState
import com.gallerex.sdk.navigation.restore
import com.gallerex.sdk.presentation.common.camera.BaseCameraViewModel
import com.gallerex.sdk.presentation.common.camera.CameraCapabilities
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.video.capture.VideoCaptureController
import com.gallerex.sdk.presentation.video.challenge.ChallengeController
import com.gallerex.sdk.presentation.video.restart.SelfieVideoRestarter
import com.gallerex.sdk.presentation.video.state.FaceCaptureStateHolder
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState
import com.gallerex.sdk.presentation.video.state.SessionState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * ViewModel for the Selfie Video capture workflow.
 */
class SelfieVideoCaptureViewModel(
    savedStateHandle: SavedStateHandle,
    internal val faceDetector: FaceLandmarkerEngine,
    private val useCases: SelfieVideoStageUseCases,
) : BaseCameraViewModel(savedStateHandle) {

    companion object {
        var activeInstanceCount: Int = 0
    }

    /**
     * Secondary constructor that takes the face landmarker engine and the stage use cases from
     * DependencyContainer.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        savedStateHandle,
        DependencyContainer.faceLandmarkerEngine.value,
        DependencyContainer.selfieVideoStageUseCases.value,
    )

    /**
     * The SupervisorJob is a child of viewModelScope's job. A failing coroutine started in this
     * context does not cancel its siblings or the view model scope, yet all of them are cancelled
     * when the view model scope is.
     */
    internal val coroutineContext =
        viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext.job)

    val captureState = FaceCaptureStateHolder()

    val uiState: StateFlow<SelfieVideoCaptureUiState> = captureState.uiState

    val challengeState = SessionState()
    val stabilityMonitor = FaceStabilityMonitor()
    val sensorMonitor = SensorMonitor()
    val frameRateLimiter = FrameRateLimiter(6.0)
    val videoRecorder = VideoRecorder()

    /**
     * Of its callbacks, only getState and clearTimeout do work. getState reads the current
     * instructions from challengeState, and clearTimeout stops capture. The rest are empty or
     * return false.
     */
    private val challengeController = ChallengeController(
        scope = viewModelScope,
        getState = { challengeState.instructions.value },
        stateHolder = captureState,
        clearTimeout = { stopCapture() },
        initCapture = {},
        showFaceFrame = {},
        hasReachedMaxRequests = { false },
        recordCaptureFrame = {},
        isFirstUploadProcessed = { false },
        showErrorMessage = {},
    )

    /**
     * Shares challengeState and captureState with the challenge controller. Its budget decides in
     * resetCapture whether automatic capture may run, and it calls back into stopCapture and
     * resetCapture.
     */
    private val restartController = SelfieVideoRestarter(
        scope = viewModelScope,
        createSessionUseCase = useCases.createSessionUseCase,
        state = challengeState,
        stateHolder = captureState,
        finishActiveChallenge = {},
        stopCapture = { stopCapture() },
        resetCapture = { resetCapture() },
    )

    private var captureController: VideoCaptureController? = null
    internal var recordingUseCase: VideoRecordingUseCase? = null

    // True while the URI of a recorded video is awaited.
    private var awaitingResult = false
    /**
     * Completed by onVideoRecorded only when pendingDeferreds is empty.
     */
    private var pendingResult: CompletableDeferred<Uri?>? = null
    /**
     * First-in, first-out: each recorded URI completes the oldest waiting deferred.
     */
    private val pendingDeferreds = ArrayDeque<CompletableDeferred<Uri?>>()

    /**
     * Single background thread with a fixed name, run at one below normal priority and shut down
     * in onCleared.
     */
    private val inferenceExecutor: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "cc-face-inference-video").apply { priority = Thread.NORM_PRIORITY - 1 }
    }
    private var captureJob: Job? = null
    internal var faceCaptureActive = false
    internal var mlEngine = false
    internal var mlModelAvailable = false
    internal var recordingStarted = false
    internal var faceScoreTotal = 0.0
    internal var faceScoreCount = 0.0

    /**
     * Starts loading the model as soon as the view model is built. mlModelAvailable stays false
     * until this finishes, so a resetCapture call made earlier selects manual mode.
     */
    private val initJob = viewModelScope.launch {
        initMlModel()
    }

    /**
     * Returns capture to a starting state. For example, with the model loaded and the budget not
     * exhausted, the detector is reopened and the sensor and stability monitors are reset.
     * Otherwise stopCapture closes the detector, and the manual-mode event and action are logged.
     */
    fun resetCapture() {
        // Automatic face capture needs the ML model and a restart budget that is not used up.
        faceCaptureActive =
            mlModelAvailable && !restartController.budget.exhausted
        videoRecorder.reset()
        frameRateLimiter.reset()
        awaitingResult = false
        pendingResult = null
        // Only automatic mode reopens the detector, so it stays closed during manual capture.
        if (faceCaptureActive) {
            faceDetector.closed.set(false)
            sensorMonitor.reset()
            stabilityMonitor.reset()
        } else {
            stopCapture()
        }
        // With no instructions yet, the challenge controller is reset with an empty list and the
        // current mode.
        val challenges = challengeState.instructions.value?.challenges ?: emptyList()
        challengeController.resetWithChallenges(challenges, enabled = faceCaptureActive)
        if (!faceCaptureActive) {
            logEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CAMERA_MANUAL_MODE)
            track(AnalyticsAction.VIDEO_FACE_CAPTURE_MANUAL)
        }
        reset(isCaptureAborted = false)
    }

    /**
     * Routes a recorded URI, which may be null. For example, with two deferreds queued, the first
     * call completes the oldest and returns without touching awaitingResult or pendingResult. Only
     * a call made with the queue empty clears awaitingResult and completes pendingResult.
     */
    fun onVideoRecorded(uri: Uri?) {
        val next = pendingDeferreds.removeFirstOrNull()
        if (next != null) {
            // An already completed deferred is still removed, and the URI is not handed to any
            // other waiter.
            next.takeIf { !it.isCompleted }?.complete(uri)
            return
        }
        awaitingResult = false
        pendingResult?.takeIf { !it.isCompleted }?.complete(uri)
    }

    /** Stops face processing and clears the stability and hold progress. */
    fun stopCapture() {
        // Setting the detector's closed flag here pauses face processing; resetCapture clears it
        // only on its automatic path.
        faceDetector.closed.set(true)
        sensorMonitor.reset()
        // Sensor stability is turned off, both progress values drop to zero and feedback is
        // cleared, so the screen shows no stale progress.
        captureState.updateState {
            copy(
                sensorStable = false,
                stabilityProgress = 0.0,
                holdProgress = 0.0,
                isHolding = false,
                feedbackMessage = null
            )
        }
    }

    /**
     * Combines fixed strings with the country and IP address read from the global use cases at the
     * time of the call.
     */
    internal fun createSessionRequest(): RequestMetadata {
        val globalUseCases = DependencyContainer.globalUseCases.value
        return RequestMetadata(
            captureDevice = "mobile",
            countryIssued = globalUseCases.countryConfigGetter.get(),
            appIdentifier = "cc_android_sdk",
            appVersion = "1.7.1.357",
            deploymentMode = "live",
            appName = "Front Camera",
            ipAddress = globalUseCases.ipAddressGetter.get()
        )
    }

    private suspend fun initMlModel() {
        val navState = savedStateHandle.restore(NavState.serializer())
        // The != true test treats both false and null as disabled, so the model loads only on an
        // explicit true.
        if (navState.sdkConfig.isMLAssistantEnabled != true) return

        // Hardware capability is checked only when the detector is supported and the device is not
        // low end; otherwise camera support is false.
        val cameraSupported =
            if (faceDetector.isSupported() && !DependencyContainer.globalUseCases.value.isLowEndDevice()) {
                CameraCapabilities.isCameraHardwareSupported(
                    AppContextProvider.get(),
                    CameraViewMode.SELFIE_VIDEO
                )
            } else {
                false
            }
        // The unsupported path and the failed-load path track the same unavailable action, and
        // mlModelAvailable stays false in both.
        if (!cameraSupported) {
            track(AnalyticsAction.CAPTURE_ML_MODEL_UNAVAILABLE)
            return
        }

        mlModelAvailable = faceDetector.loadModel()
        if (!mlModelAvailable) {
            track(AnalyticsAction.CAPTURE_ML_MODEL_UNAVAILABLE)
        }
    }

    /**
     * Cancels challenge jobs, closes the detector and shuts down the inference executor before the
     * base class clears. The shutdown lets tasks already submitted finish but accepts no new ones.
     */
    override fun onCleared() {
        challengeController.cancelJobs()
        faceDetector.closed.set(true)
        inferenceExecutor.shutdown()
        captureController = null
        super.onCleared()
    }
}
