/*
 * Drives the proof-of-address camera screen: it reads the document type, country and side from the
 * navigation arguments, then turns capture results into screen-state updates, analytics events and
 * navigation. analyzeCapture is the main path. A null bitmap records a stop and falls back to
 * manual mode. A bitmap records a start, builds a feathered thumbnail off the caller's thread and
 * stores the images; after a tick and a 400 ms pause it navigates when the event processor allows.
 * setManualMode and onCaptureStillnessLost share the event processor, the alignment tracker and
 * the jobs with it, and every state change goes through updateState.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.AnalyticsTracker
import com.gallerex.sdk.analytics.model.AnalyticsEventName
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.capture.AlignmentTracker
import com.gallerex.sdk.common.capture.CaptureCheckpoint
import com.gallerex.sdk.common.capture.CaptureEventProcessor
import com.gallerex.sdk.common.capture.CaptureNavigate
import com.gallerex.sdk.common.capture.CaptureReadiness
import com.gallerex.sdk.common.capture.CaptureReset
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.capture.CaptureStart
import com.gallerex.sdk.common.capture.CaptureState
import com.gallerex.sdk.common.capture.CaptureStop
import com.gallerex.sdk.common.capture.CaptureTick
import com.gallerex.sdk.common.capture.CaptureTimeout
import com.gallerex.sdk.common.capture.CaptureTimings
import com.gallerex.sdk.common.capture.StabilityDetector
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.local.repository.ContextualizationRepository
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.mlkit.ModelAvailability
import com.gallerex.sdk.domain.usecase.common.PreviewUseCase
import com.gallerex.sdk.navigation.BackSideCapturedRoute
import com.gallerex.sdk.navigation.Destination
import com.gallerex.sdk.navigation.ProofOfAddressArgs
import com.gallerex.sdk.navigation.SideCapturedRoute
import com.gallerex.sdk.navigation.decodeNavigationArgs
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.camera.CameraViewModel
import com.gallerex.sdk.presentation.common.camera.featherEdges
import com.gallerex.sdk.sdkContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Extends CameraViewModel, whose setState and currentStateValue hold the ProofOfAddressScreenState
 * that this class copies and replaces on each update.
 */
class ProofOfAddressViewModel(savedStateHandle: SavedStateHandle) :
    CameraViewModel(savedStateHandle) {

    private val modelAvailability: ModelAvailability = AppDependencies.modelAvailability.value
    /**
     * analyzeCapture uses this dispatcher for thumbnail scaling, so the CPU-heavy resize and
     * feathering run off the calling coroutine's thread.
     */
    private val bitmapDispatcher: CoroutineDispatcher = Dispatchers.Default

    private val documentType: DocumentType
    private val country: Country
    /**
     * Null means a one-sided document; FRONT and BACK mean the matching pass of a two-sided
     * capture, as decided in init.
     */
    private val documentSide: DocumentSide?
    private val cameraMode: CameraViewMode

    /**
     * Has its own Job whose parent is the viewModelScope job, so cancelChildren on this context
     * cancels only work started under it and leaves viewModelScope running.
     */
    private val viewModelContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    /**
     * Set from outside; setManualMode(true) resets it, and onCaptureStillnessLost resets it only
     * while cameraRunning is true.
     */
    var cameraController: ProofOfAddressCameraController? = null
    var previewUseCase: PreviewUseCase? = null
    var cameraRunning = false

    private val captureEvents = CaptureEventProcessor()
    private val alignmentTracker = AlignmentTracker()
    private val stabilityDetector = StabilityDetector()
    private val captureTimings = CaptureTimings()
    /**
     * The one slot of extra buffer lets a single timestamp wait while the collector in init is
     * busy.
     */
    private val eventFlow = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    private var captureReadiness = CaptureReadiness.NONE

    private val initJob: Job
    private var analysisJob: Job? = null
    private var autoCaptureJob: Job? = null
    private var capturing = false
    /**
     * analyzeCapture reads this once on entry, so the Stop, Start, Tick and Navigate events of one
     * capture all carry the same timestamp.
     */
    private var captureTimestampMs = 0L

    init {
        // The cast throws ClassCastException if the decoded arguments are not ProofOfAddressArgs.
        val args =
            decodeNavigationArgs(savedStateHandle, ProofOfAddressArgs.serializer()) as ProofOfAddressArgs
        documentType = toRemoteDocumentType(args.documentType)
        country = args.country
        // frontSide true with backSide false gives FRONT, both true gives BACK, and any other mix,
        // including nulls, gives null and is treated as one-sided.
        documentSide =
            when {
                args.frontSide == true && args.backSide == false -> DocumentSide.FRONT
                args.frontSide == true && args.backSide == true -> DocumentSide.BACK
                else -> null
            }
        // A PROOF_OF_ADDRESS type selects DOCUMENT_SCANNER_OTHER, and every other type selects
        // PROOF_OF_ADDRESS_SCANNER.
        cameraMode =
            if (documentType == DocumentType.PROOF_OF_ADDRESS) {
                CameraViewMode.DOCUMENT_SCANNER_OTHER
            } else {
                CameraViewMode.PROOF_OF_ADDRESS_SCANNER
            }

        // Runs for the life of viewModelScope and overwrites captureTimestampMs with each emitted
        // value.
        initJob = viewModelScope.launch {
            eventFlow.collect { timestamp -> captureTimestampMs = timestamp }
        }

        AnalyticsTracker.trackScreen(Destination.PROOF_OF_ADDRESS_CAPTURE.toString())
    }

    /**
     * The jobs are cancelled before the processor reset, so a pending delayed switch to manual
     * mode cannot act on the reset state.
     */
    override fun onCleared() {
        analysisJob?.cancel()
        autoCaptureJob?.cancel()
        viewModelContext.cancelChildren()
        capturing = false
        captureEvents.onEvent(CaptureReset)
        super.onCleared()
    }

    /**
     * Returns early when the mode is already MANUAL, so analytics fire once per switch.
     * updateState needs a current screen state, so calling this before one is set throws. A null
     * side reports the front-side event to the second tracker.
     */
    fun setManualMode(scanner: Boolean) {
        val prev = currentState()?.mode
        if (prev == Mode.MANUAL) return

        autoCaptureJob?.cancel()
        autoCaptureJob = null

        if (scanner) cameraController?.reset()

        when (documentSide) {
            null ->
                trackAnalytics(
                    AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE
                )
            DocumentSide.FRONT ->
                trackAnalytics(
                    AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE
                )
            DocumentSide.BACK ->
                trackAnalytics(
                    AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE
                )
        }
        when (documentSide) {
            null -> track(AnalyticsEventName.POA_CAPTURE_MANUAL_FRONT)
            DocumentSide.FRONT -> track(AnalyticsEventName.POA_CAPTURE_MANUAL_FRONT)
            DocumentSide.BACK -> track(AnalyticsEventName.POA_CAPTURE_MANUAL_BACK)
        }
        // Switches to MANUAL, sets torch to false and removes any guidance.
        updateState(armMode = Mode.MANUAL, wasManual = false, clearGuidance = true)
    }

    /**
     * Does nothing unless the processor accepts CaptureTimeout. Otherwise it resets the camera,
     * clears guidance and schedules a switch to manual mode after the processor's timeoutMs. For
     * example, a 3000 ms timeout means manual mode 3 s later, unless onCleared cancels analysisJob
     * first.
     */
    fun onCaptureStillnessLost() {
        if (!captureEvents.onEvent(CaptureTimeout).accepted) return

        val timeoutMs = captureEvents.timeoutMs
        alignmentTracker.onStillnessLost()

        if (cameraRunning) cameraController?.reset()

        updateState(wasManual = false, clearGuidance = true, api = captureEvents.state)

        analysisJob = viewModelScope.launch {
            delay(timeoutMs)
            setManualMode(true)
        }
    }

    /**
     * A null bitmap means the capture failed. originalBitmap is optional and, when present, is
     * used for the on-screen thumbnail.
     */
    suspend fun analyzeCapture(bitmap: Bitmap?, originalBitmap: Bitmap?) {
        val ts = captureTimestampMs

        if (bitmap == null) {
            captureEvents.onEvent(CaptureStop(ts))

            alignmentTracker.onStopped()

            updateState(api = captureEvents.state, clearCrop = true)

            val mode = currentState()?.mode
            // Only AUTO falls back to manual. MANUAL would return early in setManualMode anyway.
            if (mode == Mode.AUTO) {
                setManualMode(true)
            }
            return
        }
        // PIXELS is marked before CaptureStart, so the timing checkpoint records when the pixels
        // arrived.
        captureTimings.mark(CaptureCheckpoint.PIXELS, SystemClock.elapsedRealtime())
        captureEvents.onEvent(CaptureStart(ts))

        val displayBitmap = originalBitmap ?: bitmap
        val thumbnail =
            withContext(bitmapDispatcher) { scaleBitmap(displayBitmap) }

        updateState(api = captureEvents.state, crop = thumbnail)

        val useCases = AppDependencies.captureUseCases.value
        // The processed bitmap goes to the shared image store for the next step. The original goes
        // to the contextualization repository, and that cast throws if the repository is of
        // another type.
        useCases.imageStore.save(bitmap)
        (useCases.originalImageUseCase.repository as ContextualizationRepository).originalImage =
            originalBitmap

        // Capture succeeded analytics
        when (documentSide) {
            // A one-sided capture is reported as a front capture.
            null -> track(AnalyticsEventName.POA_CAPTURE_FRONT)
            DocumentSide.FRONT -> track(AnalyticsEventName.POA_CAPTURE_FRONT)
            DocumentSide.BACK -> track(AnalyticsEventName.POA_CAPTURE_BACK)
        }

        val progress = captureEvents.onEvent(CaptureTick(ts))
        captureTimings.mark(CaptureCheckpoint.TICK, SystemClock.elapsedRealtime())

        updateState(api = captureEvents.state)

        // Without startExit the screen stays put with its updated state.
        if (!progress.startExit) return

        // Auto-advance after animation finishes
        delay(400)

        // Navigation happens only when the processor's answer to CaptureNavigate has navigate set.
        // Otherwise the method ends on this screen.
        if (captureEvents.onEvent(CaptureNavigate(ts)).navigate) {
            captureTimings.mark(CaptureCheckpoint.NAVIGATE, SystemClock.elapsedRealtime())
            captureTimings.finish()

            // Cancel any running work tied to this screen before leaving it.
            viewModelContext.cancelChildren()

            // The arguments are decoded again, so every field carries over except frontSide. BACK
            // sets frontSide to true for the back-side route, while FRONT or null sets it to false
            // for the side-captured route.
            if (documentSide == DocumentSide.BACK) {
                BackSideCapturedRoute.navigate(
                    BaseViewModel.navHostController(),
                    (decodeNavigationArgs(savedStateHandle, ProofOfAddressArgs.serializer()) as ProofOfAddressArgs)
                        .copy(frontSide = true),
                )
            } else {
                SideCapturedRoute.navigate(
                    BaseViewModel.navHostController(),
                    (decodeNavigationArgs(savedStateHandle, ProofOfAddressArgs.serializer()) as ProofOfAddressArgs)
                        .copy(frontSide = false),
                )
            }
        }
    }

    private fun trackAnalytics(event: AnalyticsEvent) =
        BaseViewModel.logAnalyticsEvent(event)

    /**
     * Returns null before any state is set. The cast throws if the state is of another type.
     */
    private fun currentState(): ProofOfAddressScreenState? {
        return currentStateValue() as ProofOfAddressScreenState?
    }

    /**
     * Null arguments keep the previous values, and the clear flags win over any new value. For
     * example, clearCrop = true with a non-null crop still leaves bitmap null. wasManual is stored
     * in the torch field.
     */
    private fun updateState(
        side: AnalysisResult? = null,
        cameraCtrl: ProofOfAddressCameraController? = null,
        armMode: Mode? = null,
        wasManual: Boolean? = null,
        guidance: CaptureState? = null,
        clearGuidance: Boolean = false,
        api: CaptureSource? = null,
        crop: Bitmap? = null,
        clearCrop: Boolean = false,
    ) {
        // Throws IllegalStateException when no screen state exists yet.
        val prev = checkNotNull(currentState())
        val next =
            prev.copy(
                documentSide = side ?: prev.documentSide,
                mode = armMode ?: prev.mode,
                torch = wasManual ?: prev.torch,
                guidance = if (clearGuidance) null else guidance ?: prev.guidance,
                cameraController = cameraCtrl ?: prev.cameraController,
            )
        setState(
            false,
            next.copy(
                source = api ?: next.source,
                bitmap = if (clearCrop) null else crop ?: next.bitmap,
            ),
        )
    }

    private fun track(event: AnalyticsEventName) =
        trackEvent(event)

    /** Downscales the bitmap so its longer side fits [MAX_SIZE_IN_PX], then feathers its edges. */
    private fun scaleBitmap(subject: Bitmap): Bitmap {
        // Worked example: a 4000 x 3000 bitmap gives scale 1280 / 4000 = 0.32 and a 1280 x 960
        // result. The maxSide > 0 check keeps an empty bitmap away from the division, and
        // coerceAtLeast(1) keeps each side at 1 px or more.
        val w = subject.width
        val h = subject.height
        val maxSide = max(w, h)

        val scale = if (maxSide > MAX_SIZE_IN_PX && maxSide > 0) {
            MAX_SIZE_IN_PX.toFloat() / maxSide
        } else {
            1f
        }
        // When no downscale is needed, an immutable ARGB_8888 copy is made instead, falling back
        // to the subject itself if the copy returns null.
        val scaledBitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                subject,
                (subject.width * scale).toInt().coerceAtLeast(1),
                (subject.height * scale).toInt().coerceAtLeast(1),
                true
            )
        } else subject.copy(Bitmap.Config.ARGB_8888, false) ?: subject

        // Padding is densityDpi * 8 / 160 rounded. So 120 dpi gives 6 px, 480 dpi gives 24 px, and
        // 560 dpi gives 28 px, which is clamped to 25.
        val displayMetrics =
            sdkContext().resources.displayMetrics

        // Edge padding grows with screen density, clamped to 1..25 px
        val densityPadding = ((displayMetrics.densityDpi * 8) / 160f).roundToInt()
            .coerceIn(1, 25)

        return featherEdges(scaledBitmap, densityPadding)
    }

    companion object {
        /**
         * The longest side, in pixels, that scaleBitmap allows for the thumbnail.
         */
        const val MAX_SIZE_IN_PX = 1280
    }
}
