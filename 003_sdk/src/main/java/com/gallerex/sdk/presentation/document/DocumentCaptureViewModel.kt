/*
 * Runs a document camera screen. On creation it restores stage navigation data from saved state,
 * picks the passport or generic scanner mode and launches mlAssistantCheckEffect. handleEvent
 * reacts to loading, success and error components; on success it builds an AnalysisSession and a
 * DocumentCameraController and chooses auto or manual capture. resetCapture triggers a capture and
 * stores the state machine's token in startTime. processCapture then reports the pixels, artifact
 * and reveal-hold events with that token, freezes a downscaled blurred snapshot, stores the
 * images, and can navigate to the front or back quality-check route. Every view change goes
 * through updateState, which merges only the supplied fields into the current
 * DocumentScannerViewData.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.toDocumentType
import com.gallerex.sdk.common.capture.ArtifactFailed
import com.gallerex.sdk.common.capture.ArtifactReady
import com.gallerex.sdk.common.capture.AlignmentState
import com.gallerex.sdk.common.capture.CaptureEventType
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.CaptureSession
import com.gallerex.sdk.common.capture.CaptureStateMachine
import com.gallerex.sdk.common.capture.CaptureTimer
import com.gallerex.sdk.common.capture.PixelsFinal
import com.gallerex.sdk.common.capture.RevealHoldElapsed
import com.gallerex.sdk.common.capture.StabilityConfig
import com.gallerex.sdk.common.capture.StageTimer
import com.gallerex.sdk.common.capture.SurfaceGone
import com.gallerex.sdk.common.capture.Trigger
import com.gallerex.sdk.common.capture.AlignmentHint
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.AnalysisSession
import com.gallerex.sdk.domain.analyzer.getDeviceScreenSize
import com.gallerex.sdk.domain.mlkit.MlKitModelChecker
import com.gallerex.sdk.domain.model.DocumentCaptureResult
import com.gallerex.sdk.domain.usecase.common.CameraCaptureUseCase
import com.gallerex.sdk.navigation.DocumentQualityCheckerBackRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerFrontRoute
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SelfieVideoRouteSuffixes
import com.gallerex.sdk.navigation.restore
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.common.camera.BaseCameraViewModel
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.camera.blurBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * Several members assume uiState already holds a DocumentScannerViewData, and some assume a
 * Success component has already assigned scannerMediator.
 */
internal class DocumentCaptureViewModel(savedStateHandle: SavedStateHandle) :
    BaseCameraViewModel(savedStateHandle) {

    private val modelAvailability: MlKitModelChecker = DependencyContainer.modelAvailability.value
    /**
     * Used only to run downscaleBitmap off the calling thread inside processCapture.
     */
    private val bitmapDispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Adding Job() replaces the scope's job in this context, so cancelChildren on it reaches only
     * coroutines started with viewModelContext, not those in viewModelScope.
     */
    private val viewModelContext: CoroutineContext = viewModelScope.coroutineContext + Job()

    /**
     * Every capture event passes through handleEvent here, and its state is copied into the view's
     * commitPhase after each step.
     */
    private val captureSession = CaptureStateMachine()
    /**
     * Paused when a capture is triggered, resumed when the artifact fails, and enabled or disabled
     * depending on whether the back-side intro runs.
     */
    private val captureTimer = CaptureSession()
    private val captureStats = StabilityConfig()
    /**
     * Its deadlineMillis and expired gate the back-side intro: the deadline is set when the intro
     * starts and cleared on teardown if it has not expired.
     */
    private val stabilityTracker = CaptureTimer()
    /**
     * Records PIXELS, TICK and NAVIGATE timestamps and logs them just before navigating.
     */
    private val captureMetrics = StageTimer()

    /**
     * The extra buffer slot lets one emission wait for a slow collector instead of suspending the
     * emitter.
     */
    private val events = MutableSharedFlow<DocumentScannerCaptureEvent>(extraBufferCapacity = 1)
    private var captureState = AlignmentState.NONE

    private val accessTypeId: DocumentType2
    private val country: Country
    /**
     * null means a one-sided document; otherwise it selects the front or back route, analytics and
     * encoding.
     */
    private var documentSide: DocumentSide2?
    private val scannerType: CameraViewMode
    private val initJob: Job

    /**
     * Assigned only in the Success branch; enterManualMode(true) and resetCapture in auto mode
     * call stop on it and throw if it is still unassigned.
     */
    private lateinit var scannerMediator: DocumentCameraController
    private var cameraCaptureUseCase: CameraCaptureUseCase? = null
    /**
     * Chooses the AUTO surface on success and is passed to the analyzer factory.
     */
    private var autoMode: Boolean = false

    private var captureJob: Job? = null
    private var scanJob: Job? = null
    private var captureRunning = false
    /**
     * Holds the state machine's active token, not a clock reading; processCapture reads it once at
     * entry.
     */
    private var startTime = 0L

    init {
        val stageNavData = savedStateHandle.restore<DocumentStageNavigationData>()
        accessTypeId = stageNavData.identityDocumentTypeId.toDocumentType()
        country = stageNavData.selectedCountry
        // A two-sided flag from navigation starts the screen on the back side; otherwise the side
        // stays null until a Success component arrives.
        documentSide = if (stageNavData.isTwoSided == true) DocumentSide2.BACK else null
        scannerType = if (accessTypeId == DocumentType2.PASSPORT) {
            CameraViewMode.DOCUMENT_SCANNER_PASSPORT
        } else {
            CameraViewMode.DOCUMENT_SCANNER_OTHER
        }
        initJob = viewModelScope.launch { mlAssistantCheckEffect(stageNavData) }
    }

    /**
     * Caps the longest edge at 1280 px, keeping the aspect ratio. Example: 4000x3000 gives scale
     * 0.32 and a 1280x960 result; an 800x600 image is copied unchanged as immutable ARGB_8888,
     * falling back to the source if the copy returns null.
     */
    private fun downscaleBitmap(bitmap: Bitmap): Bitmap {
        val maxSide = 1280
        val longestSide = max(bitmap.width, bitmap.height)
        val scale = if (longestSide > maxSide && longestSide > 0) maxSide.toFloat() / longestSide else 1f
        val scaledBitmap = if (scale < 1f) {
            // coerceAtLeast keeps a very thin image from reaching zero pixels: 4000x2 scales to a
            // height of 0.64, which truncates to 0 and becomes 1.
            val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
            val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(bitmap, w, h, true)
        } else {
            bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: bitmap
        }
        // Blur radius follows the screen density, clamped to 1..25.
        val dpi = AppContextProvider.applicationContext().resources.displayMetrics.densityDpi
        // 160 dpi gives radius 8, 480 dpi gives 24, and 640 dpi gives 32, which is clamped to 25.
        val radius = (8 * dpi / 160f).roundToInt().coerceIn(1, 25)
        return scaledBitmap.blurBitmap(radius)
    }

    private suspend fun processCapture(original: Bitmap?, blurred: Bitmap?) {
        // The token is read before any suspension, so a resetCapture that changes startTime during
        // the withContext or delay below does not alter the events sent for this capture.
        val token = startTime

        // Failure path: report the failed artifact, restart the timer, drop the frozen snapshot
        // and, in auto mode, fall back to manual with analytics.
        if (original == null) {
            captureSession.handleEvent(ArtifactFailed(token))
            captureTimer.resume(SystemClock.elapsedRealtime())
            updateState(commitPhase = captureSession.state, clearFrozen = true)
            if ((uiState as DocumentScannerViewData?)?.captureSurface == AutoCaptureMode.AUTO) {
                enterManualMode(true)
            }
            return
        }

        // The pixels stage is marked before the blurred preview is frozen on screen, and the
        // blurred image is preferred when present.
        captureMetrics.markStage(CaptureEventType.PIXELS, SystemClock.elapsedRealtime())
        captureSession.handleEvent(PixelsFinal(token))
        updateState(
            frozenSnapshot = withContext(bitmapDispatcher) { downscaleBitmap(blurred ?: original) },
            commitPhase = captureSession.state
        )

        val groupUseCases = DependencyContainer.documentUseCases.value
        // The original image is saved, while the blurred one goes to the back slot of a pending
        // batch or, when none is pending, to the front bitmap; the cast throws if the repository
        // is another implementation.
        groupUseCases.saveDocumentImage.execute(original)
        val repo = groupUseCases.storeDocumentResult.repository as ResultRepositoryImpl
        val pending = repo.pendingBatch
        if (pending != null) {
            pending.backBitmap = blurred
        } else {
            repo.documentFrontBitmap = blurred
        }

        // Whether the reveal hold starts is decided by the state machine's effects for
        // ArtifactReady; without it the method stops after the state update.
        val effects = captureSession.handleEvent(ArtifactReady(token))
        captureMetrics.markStage(CaptureEventType.TICK, SystemClock.elapsedRealtime())
        updateState(commitPhase = captureSession.state)
        if (!effects.startRevealHold) return

        // After a 400 ms hold, navigation happens only if the state machine still answers
        // navigateToReview for this token.
        delay(400L)
        if (captureSession.handleEvent(RevealHoldElapsed(token)).navigateToReview) {
            captureMetrics.markStage(CaptureEventType.NAVIGATE, SystemClock.elapsedRealtime())
            captureMetrics.logTimings()
            // Coroutines started with viewModelContext are cancelled before leaving the screen.
            viewModelContext.cancelChildren()
            val nav = navController()
            // Navigation data is restored again so it carries the isTwoSided value written by the
            // Success branch.
            val navData = savedStateHandle.restore<DocumentStageNavigationData>()
            if (documentSide == DocumentSide2.BACK) {
                DocumentQualityCheckerBackRoute.navigate(nav, navData)
            } else {
                // The front route always receives isSecondSide = false; the back route gets the
                // restored data as is.
                DocumentQualityCheckerFrontRoute.navigate(nav, navData.copy(isSecondSide = false))
            }
        }
    }

    /**
     * A null argument keeps the current value, so only committedHint and frozenSnapshot can be set
     * to null, through their clear flags, which take priority. Example: updateState(commitPhase =
     * p, clearFrozen = true) changes just those two fields. Throws IllegalStateException if
     * uiState is null.
     */
    private fun updateState(
        documentSide: DocumentSide2? = null,
        analyzingResult: DocumentImageAnalyzingResult? = null,
        mediator: DocumentCameraController? = null,
        captureSurface: AutoCaptureMode? = null,
        guideAccepted: Boolean? = null,
        committedHint: AlignmentHint? = null,
        clearCommitted: Boolean = false,
        commitPhase: CaptureMode? = null,
        frozenSnapshot: Bitmap? = null,
        clearFrozen: Boolean = false,
        turnIntroPlaying: Boolean? = null,
        guideHeldBack: Boolean? = null,
    ) = updateViewState(
        isLoading = false,
        state = (checkNotNull(uiState) as DocumentScannerViewData).let {
                    it.copy(
                        documentSide = documentSide ?: it.documentSide,
                        imageAnalyzingResult = analyzingResult ?: it.imageAnalyzingResult,
                        captureSurface = captureSurface ?: it.captureSurface,
                        guideAccepted = guideAccepted ?: it.guideAccepted,
                        committedHint = when { clearCommitted -> null; committedHint != null -> committedHint; else -> it.committedHint },
                        scannerMediator = mediator ?: it.scannerMediator,
                    )
                }.let {
                    it.copy(
                        commitPhase = commitPhase ?: it.commitPhase,
                        frozenSnapshot = when { clearFrozen -> null; frozenSnapshot != null -> frozenSnapshot; else -> it.frozenSnapshot },
                        turnIntroPlaying = turnIntroPlaying ?: it.turnIntroPlaying,
                        guideHeldBack = guideHeldBack ?: it.guideHeldBack,
                    )
                }
    )

    fun handleEvent(event: CaptureComponent) {
        when (event) {
            is LoadingState -> updateViewState(isLoading = true)
            is Success -> {
                val capture = event.result as DocumentCaptureResult
                // Two-sided keeps an existing side or starts at FRONT, so BACK from init survives;
                // one-sided sets null.
                documentSide = if (capture.isTwoSided) documentSide ?: DocumentSide2.FRONT else null
                updateState(documentSide = documentSide)
                val updated = savedStateHandle.restore<DocumentStageNavigationData>()
                    .copy(isTwoSided = capture.isTwoSided)
                // The updated navigation data is written back as JSON so later restores see the
                // new isTwoSided.
                savedStateHandle[SelfieVideoRouteSuffixes.navigationData.suffix] =
                    Json.encodeToString(DocumentStageNavigationData.serializer(), updated)

                // The last analyzer argument is true except on the back side, and JPEG encoding
                // for the back applies only to non-passport documents.
                val session = AnalysisSession(
                    windowSize = getDeviceScreenSize(),
                    scannerType = scannerType,
                    imageAnalyzer = DependencyContainer.documentUseCases.value.analyzerFactory.create(
                        accessTypeId, capture, autoMode, true, documentSide != DocumentSide2.BACK
                    ),
                    scope = viewModelScope,
                    hintDelaySeconds = 1.0f,
                    backJpegEncoding = documentSide == DocumentSide2.BACK && accessTypeId != DocumentType2.PASSPORT,
                )
                scannerMediator = DocumentCameraController(this, session, scannerType, session.analyzerProvider.value)
                updateState(mediator = scannerMediator)

                if (autoMode) {
                    updateState(captureSurface = AutoCaptureMode.AUTO)
                } else {
                    enterManualMode(false)
                }

                // The back side first plays a turn intro: the timer is disabled, the guide is held
                // back, and captureTimingLoop runs; otherwise the timer is simply enabled.
                if (documentSide == DocumentSide2.BACK && !stabilityTracker.expired) {
                    captureTimer.enabled = false
                    val nowMs = SystemClock.elapsedRealtime()
                    // The deadline is only set when none is pending, so a repeated Success keeps
                    // the first start time.
                    if (!stabilityTracker.expired && stabilityTracker.deadlineMillis == null) {
                        stabilityTracker.deadlineMillis = nowMs
                    }
                    updateState(turnIntroPlaying = true, guideHeldBack = true)
                    viewModelScope.launch { captureTimingLoop(this@DocumentCaptureViewModel) }
                } else {
                    captureTimer.enabled = true
                }
            }
            is ErrorState -> {
                val error = event.error
                // Network errors get their own handling; any other error is put into the view
                // state.
                if (error is NetworkError) {
                    onNetworkError()
                } else {
                    updateViewState(error = error)
                }
            }
        }
    }

    /**
     * Does nothing if already MANUAL. isAutomatic marks a fallback from auto capture: the
     * controller is stopped and two analytics events are sent, and a null side counts as one-sided
     * and as the front camera.
     */
    fun enterManualMode(isAutomatic: Boolean) {
        if ((uiState as DocumentScannerViewData?)?.captureSurface == AutoCaptureMode.MANUAL) return
        scanJob?.cancel(); scanJob = null
        if (isAutomatic) {
            scannerMediator.stop()
            when (documentSide) {
                null -> trackEvent(AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE)
                DocumentSide2.FRONT -> trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE)
                DocumentSide2.BACK -> trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE)
                else -> {}
            }
            when (documentSide) {
                null, DocumentSide2.FRONT -> trackCameraEvent(AnalyticsEvent2.DOCUMENT_CAMERA_FRONT_MANUAL_MODE)
                DocumentSide2.BACK -> trackCameraEvent(AnalyticsEvent2.DOCUMENT_CAMERA_BACK_MANUAL_MODE)
                else -> {}
            }
        }
        // Switching to manual always resets guide acceptance and clears the committed hint.
        updateState(
            captureSurface = AutoCaptureMode.MANUAL,
            guideAccepted = false,
            clearCommitted = true
        )
    }

    /**
     * Acts only when the Trigger event returns showOverlay. It then stores the new token, pauses
     * the timer and resets the four trackers so the next attempt starts fresh.
     */
    fun resetCapture() {
        if (!captureSession.handleEvent(Trigger.INSTANCE).showOverlay) return
        val token = captureSession.activeToken
        startTime = token
        captureTimer.pause(SystemClock.elapsedRealtime())
        captureTimer.fpsMonitor.reset()
        captureTimer.holdReducer.reset()
        captureTimer.stillness.reset()
        captureTimer.hintCommitter.reset()
        if (autoMode) scannerMediator.stop()
        updateState(guideAccepted = false, clearCommitted = true, commitPhase = captureSession.state)
        // The job is kept in captureJob so onCleared can cancel it.
        captureJob = viewModelScope.launch { delayedTimestampUpdate(this@DocumentCaptureViewModel, token) }
    }

    /**
     * Jobs are cancelled before the state machine learns the surface is gone, and an unexpired
     * back-side deadline is cleared; super runs last.
     */
    override fun onCleared() {
        captureJob?.cancel()
        scanJob?.cancel()
        captureRunning = false
        captureSession.handleEvent(SurfaceGone.INSTANCE)
        if (stabilityTracker.deadlineMillis != null && !stabilityTracker.expired) {
            stabilityTracker.deadlineMillis = null
        }
        super.onCleared()
    }
}
