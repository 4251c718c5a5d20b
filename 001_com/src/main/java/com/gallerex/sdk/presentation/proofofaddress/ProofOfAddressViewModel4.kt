/*
 * Camera view model for capturing one side of a proof of address document. At construction it
 * restores the navigation data from SavedStateHandle to fix the document kind, country, side and
 * scanner mode, and it launches CheckMlAssistantCoroutine on viewModelScope. updateState merges
 * partial changes into the current ProofOfAddressScannerViewData. analyzeBitmap stores a captured
 * bitmap, waits for ProofOfAddressLaunchJob and then tracks a capture stage. trackManualCapture
 * logs the manual-mode event and stage for the same side.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.camera.CameraViewModel
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class ProofOfAddressViewModel4(savedStateHandle: SavedStateHandle) :
    CameraViewModel(savedStateHandle) {

    /**
     * Each context gets its own child Job of the viewModelScope job. Cancelling one of them leaves
     * the scope and the other context running, but clearing the view model still cancels both.
     */
    val viewModelContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])
    val backgroundContext: CoroutineContext = viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job])

    /**
     * These are lateinit, so reading either one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analysisState: ProofOfAddressCameraAnalyzer
    lateinit var croppedImageCapture: PhotoCaptureUseCase
    var manualModeEnabled = false

    companion object {
        /**
         * It lives in the companion object, so every instance shares this count and it outlives
         * each view model.
         */
        var scanCount: Int = 0
    }

    /**
     * The !! throws NullPointerException when the restored navigation data has no document type.
     */
    val proofOfAddressType: DocumentKind =
        SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer()).proofOfAddressDocumentType!!.toDocumentKind()

    val proofOfAddressCountry: Country =
        SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer()).selectedCountry

    val side: DocumentSide? =
        when {
            // The navigation data is deserialized again for each check. For example, isTwoSided
            // true with isSecondSide false gives FRONT, and with true gives BACK. A two-sided flag
            // of false or null gives null, and so does a null isSecondSide.
            SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer()).isTwoSided == true && SavedStateUtils.restoreState(
                savedStateHandle, ProofOfAddressStageNavigationData.serializer()
            ).isSecondSide == false -> DocumentSide.FRONT

            SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer()).isTwoSided == true && SavedStateUtils.restoreState(
                savedStateHandle, ProofOfAddressStageNavigationData.serializer()
            ).isSecondSide == true -> DocumentSide.BACK

            else -> null
        }

    /**
     * A driving licence is a card and uses the general document scanner (card-shaped frame); every
     * other kind is a page and uses the proof of address scanner.
     */
    val scannerMode = if (proofOfAddressType == DocumentKind.DRIVING_LICENSE) {
        ScannerMode.DOCUMENT_SCANNER_OTHER
    } else {
        ScannerMode.PROOF_OF_ADDRESS_SCANNER
    }

    /**
     * The job is started during construction, before the init block below runs. It is cancelled
     * together with viewModelScope.
     */
    val captureJob: Job = viewModelScope.launch {
        CheckMlAssistantCoroutine(this@ProofOfAddressViewModel4, SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer()))()
    }

    init {
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    // Arguments left null keep the values of the current state.
    fun updateState(
        resetState: Boolean = false,
        showInstructions: Boolean? = null,
        showManualCaptureButton: Boolean? = null,
        analyzingResult: AnalysisResult? = null,
        scannerMediator: ProofOfAddressCameraAnalyzer? = null
    ) {
        // This throws IllegalStateException when there is no state yet, and ClassCastException
        // when the state has another type.
        val currentState = checkNotNull(currentState()) as ProofOfAddressScannerViewData
        // For example, updateState(showInstructions = false) changes only instructions and keeps
        // the button, result and mediator. Because null means "keep", none of these fields can be
        // cleared to null through this method.
        val instructions = showInstructions ?: currentState.showInstructions
        val manualButton = showManualCaptureButton ?: currentState.showManualCaptureButton
        val result = analyzingResult ?: currentState.imageAnalyzingResult
        val mediator = scannerMediator ?: currentState.scannerMediator

        // Type, side, country and scanner mode are copied from the current state, not from this
        // view model's properties.
        setState(
            resetState,
            ProofOfAddressScannerViewData(
                currentState.proofOfAddressType,
                currentState.proofOfAddressSide,
                currentState.proofOfAddressCountry,
                result,
                instructions,
                manualButton,
                currentState.scannerMode,
                mediator
            )
        )
    }

    suspend fun analyzeBitmap(bitmap: Bitmap?) {
        // A null bitmap skips storing and analysis, but the stage below is still tracked.
        bitmap?.let {
            (UseCaseProvider.proofOfAddressStageUseCases.value as ProofOfAddressStageUseCases).setProofOfAddressResultBitmap.setBitmap(
                bitmap
            )

            // coroutineScope suspends until every coroutine started in it finishes, so the stage
            // is tracked only after the launch job has completed.
            coroutineScope { ProofOfAddressLaunchJob(this, this@ProofOfAddressViewModel4).invoke() }
        }

        when (side) {
            DocumentSide.FRONT -> trackStage(AnalyticsStage.POA_CAPTURE_FRONT)
            DocumentSide.BACK -> trackStage(AnalyticsStage.POA_CAPTURE_BACK)
            // A one-sided document (null side) is tracked as the front capture stage.
            null -> trackStage(AnalyticsStage.POA_CAPTURE_FRONT)
        }
    }

    fun trackManualCapture() {
        when (side) {
            DocumentSide.FRONT -> logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE)
            DocumentSide.BACK -> logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE)
            null -> logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE)
        }

        // The null side logs the one-sided event above, but it tracks the same stage as FRONT.
        when (side) {
            DocumentSide.FRONT -> trackStage(AnalyticsStage.POA_CAPTURE_MANUAL_FRONT)
            DocumentSide.BACK -> trackStage(AnalyticsStage.POA_CAPTURE_MANUAL_BACK)
            null -> trackStage(AnalyticsStage.POA_CAPTURE_MANUAL_FRONT)
        }
    }
}
