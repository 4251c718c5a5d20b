/*
 * Drives one proof-of-address capture step. On creation it decodes the navigation arguments into
 * the document type, country, optional side and scanner mode, launches an ML model availability
 * check, and notifies EventThrottle of the task. Captured bitmaps go through analyzeBitmap, which
 * saves them, runs image processing and then tracks a per-side capture event. UI state changes go
 * through updateState, which merges only the supplied values into the current state. Two child
 * coroutine contexts tied to viewModelScope are exposed for scanner and capture work.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.toDocumentType
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.mlkit.MlKitModelChecker
import com.gallerex.sdk.domain.usecase.common.CameraCaptureUseCase
import com.gallerex.sdk.navigation.ProofOfAddressNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.decodeNavArgs
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.camera.BaseCameraViewModel
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProofOfAddressStepViewModel(
    savedStateHandle: SavedStateHandle
) : BaseCameraViewModel(savedStateHandle) {

    companion object {
        var instanceCount = 0
    }

    /**
     * Reads the checker from the dependency container's lazy holder once, at construction.
     */
    val modelAvailability: MlKitModelChecker = DependencyContainer.mlKitModelChecker.value
    /**
     * Each context gets a new Job whose parent is the viewModelScope job. Clearing the view model
     * cancels that work, and cancelling one of these jobs leaves the scope and the other context
     * running.
     */
    val scannerContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val captureContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val proofOfAddressType: DocumentType2
    val proofOfAddressCountry: Country
    /**
     * Null for one-sided documents, and FRONT or BACK only for two-sided ones.
     */
    val documentSide: DocumentSide2?
    val scannerMode: CameraViewMode
    var scannerMediator: ProofOfAddressScannerMediator? = null
    var cameraCaptureUseCase: CameraCaptureUseCase? = null
    val modelCheckJob: Job
    var imageCaptured = false

    init {
        val navArgs = savedStateHandle.decodeNavArgs(ProofOfAddressNavigationData.serializer())
        proofOfAddressType = navArgs.documentType.toDocumentType()

        proofOfAddressCountry = navArgs.country
        // The nullable flags are compared with == true or == false, so null never matches. For
        // example, isTwoSided=true with isBackSide=false gives FRONT, isTwoSided=true with
        // isBackSide=null gives null, and isTwoSided=false gives null whatever isBackSide is.
        documentSide = when {
            navArgs.isTwoSided == true && navArgs.isBackSide == false -> DocumentSide2.FRONT
            navArgs.isTwoSided == true && navArgs.isBackSide == true -> DocumentSide2.BACK
            else -> null
        }

        // Only the OTHER document type uses the generic document scanner, and every other type
        // uses the proof-of-address scanner.
        scannerMode = if (navArgs.documentType.toDocumentType() == DocumentType2.OTHER) {
            CameraViewMode.DOCUMENT_SCANNER_OTHER
        } else {
            CameraViewMode.PROOF_OF_ADDRESS_SCANNER
        }

        // viewModelScope dispatches on Main.immediate, so on the main thread this check can start
        // before init finishes. It must not rely on modelCheckJob or on the throttle call below
        // having run.
        modelCheckJob = viewModelScope.launch {
            MlModelAvailabilityCheck(this@ProofOfAddressStepViewModel, navArgs).run()
        }
        EventThrottle.throttle("${StageNavigator.taskId}")
    }

    /**
     * Emits two analytics records per call: a side-specific log event and a tracked event.
     * One-sided documents reuse the FRONT tracked event.
     */
    fun logManualCapture() {
        when (documentSide) {
            DocumentSide2.FRONT -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE)
            DocumentSide2.BACK  -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE)
            null                -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE)
        }

        when (documentSide) {
            DocumentSide2.FRONT -> trackEvent(AnalyticsEvent2.POA_CAPTURE_MANUAL_FRONT)
            DocumentSide2.BACK  -> trackEvent(AnalyticsEvent2.POA_CAPTURE_MANUAL_BACK)
            null                -> trackEvent(AnalyticsEvent2.POA_CAPTURE_MANUAL_FRONT)
        }
    }

    /**
     * A null bitmap skips saving and processing, but the capture event is still tracked.
     * coroutineScope suspends until every coroutine started by CapturedImageProcessing completes,
     * so tracking happens only after processing is done.
     */
    suspend fun analyzeBitmap(sourceBitmap: Bitmap?) {
        if (sourceBitmap != null) {
            DependencyContainer.proofOfAddressStageUseCases.value.saveBitmapUseCase.execute(sourceBitmap)
            coroutineScope {
                CapturedImageProcessing(this@ProofOfAddressStepViewModel).run()
            }
        }
        // One-sided documents (null side) are tracked with the FRONT event.
        when (documentSide) {
            DocumentSide2.FRONT -> trackEvent(AnalyticsEvent2.POA_CAPTURE_FRONT)
            DocumentSide2.BACK  -> trackEvent(AnalyticsEvent2.POA_CAPTURE_BACK)
            null                -> trackEvent(AnalyticsEvent2.POA_CAPTURE_FRONT)
        }
    }

    /**
     * Merges the given values into the current state, where a null argument keeps the old value.
     * For example, updateState(cameraOpened = true) changes only isCameraOpen. Passing
     * guidanceShown = false does overwrite the field, because ?: replaces only null.
     */
    fun updateState(
        suppress: Boolean = false,
        guidanceShown: Boolean? = null,
        cameraOpened: Boolean? = null,
        analyzingResult: DocumentImageAnalyzingResult? = null,
        cameraViewMode: ProofOfAddressScannerMediator? = null,
    ) {
        // Throws IllegalStateException if no state has been set yet.
        val oldValue = checkNotNull(state())
        val newValue = oldValue.copy(
            showGuidance = guidanceShown ?: oldValue.showGuidance,
            isCameraOpen = cameraOpened ?: oldValue.isCameraOpen,
            imageAnalyzingResult = analyzingResult ?: oldValue.imageAnalyzingResult,
            cameraViewMode = cameraViewMode ?: oldValue.cameraViewMode
        )
        setState(suppress, newValue)
    }
}
