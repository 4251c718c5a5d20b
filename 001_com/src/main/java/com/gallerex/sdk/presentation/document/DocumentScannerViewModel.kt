/*
 * Camera view model for scanning an identity document. It restores the document kind, country and
 * side from saved navigation data, then waits for the document scheme result to decide between
 * one-sided and two-sided scanning. On a successful scheme it builds an analyzer holder and a
 * DocumentCameraAnalysis, publishes both through updateState, and restarts the coroutines under
 * analyzerJobContext. Without the ML assistant it shows a manual capture button and logs manual
 * mode. Every screen update merges into the current DocumentScannerViewData, so that view data
 * must exist before any update.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.analyzer.AnalyzerResult
import com.gallerex.sdk.domain.analyzer.ImageGeometry
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SelfieVideoRouteHolder
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.common.camera.CameraViewModel
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.coroutines.CoroutineContext

internal class DocumentScannerViewModel(savedStateHandle: SavedStateHandle) :
    CameraViewModel(savedStateHandle) {
    val documentType: DocumentKind
    val documentCountry: Country
    val scannerMode: ScannerMode
    /**
     * Each of these two contexts adds a new Job whose parent is the viewModelScope Job, so both
     * end when the scope is cleared, and cancelChildren on one stops only the coroutines launched
     * with it while leaving that Job reusable.
     */
    val analyzerJobContext: CoroutineContext =
        (viewModelScope.coroutineContext +
                Job(viewModelScope.coroutineContext[Job]))
    val flowJobContext: CoroutineContext =
        (viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
    /**
     * Null means a one-sided document or a side not yet decided; BACK comes from the navigation
     * data, and FRONT is set once the scheme expects two sides.
     */
    var documentSide: DocumentSide?
    lateinit var scannerMediator: DocumentCameraAnalysis
    lateinit var croppedImageCapture: PhotoCaptureUseCase
    val launchedJob: Job
    var isMlAssistantEnabled = false

    init {
        val navigationData =
            SavedStateUtils.restoreState(this.savedStateHandle, DocumentStageNavigationData.serializer())
        documentType = ErrorLogger.toDocumentKind(navigationData.identityDocumentType)
        documentCountry = navigationData.selectedCountry
        // isSecondSide is compared with true, so both false and null leave the side null until the
        // scheme result sets it.
        documentSide = if (navigationData.isSecondSide == true) DocumentSide.BACK else null
        // Example: a PASSPORT kind gives DOCUMENT_SCANNER_PASSPORT, and every other kind gives
        // DOCUMENT_SCANNER_OTHER.
        scannerMode =
            if (ErrorLogger.toDocumentKind(navigationData.identityDocumentType) == DocumentKind.PASSPORT) ScannerMode.DOCUMENT_SCANNER_PASSPORT else ScannerMode.DOCUMENT_SCANNER_OTHER
        launchedJob = viewModelScope.launch { MlAssistantCheckCoroutine(navigationData) }
    }

    fun onDocumentSchemeResult(result: OperationResult<*>) {
        if (result is LoadingState) {
            setState(isLoading = true)
        } else if (result is SuccessResult<*>) {
            val documentScheme = result.value as SupportedDocumentScheme
            val twoSidesExpected = documentScheme.twoSidesExpected
            // A restored BACK side is kept on a two-sided scheme, and only a missing side becomes
            // FRONT; for example, second-side navigation plus a two-sided scheme stays BACK.
            if (twoSidesExpected) {
                if (documentSide == null) {
                    documentSide = DocumentSide.FRONT
                }
            } else {
                documentSide = null
            }
            // When the side was just cleared to null, this call leaves the view data's side
            // unchanged, because null arguments keep current values.
            updateState(documentSide = documentSide)
            // Writes the navigation data back with isTwoSided set, so later readers of this saved
            // state see the scheme's answer.
            savedStateHandle.set(
                SelfieVideoRouteHolder.videoRoute.name,
                Json.encodeToString(
                    DocumentStageNavigationData.serializer(),
                    SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
                        .copy(isTwoSided = twoSidesExpected)
                )
            )
            // The last analyzer flag is true only when scanning the front of a two-sided document.
            val imageAnalyzerHolder = ImageAnalyzerHolder(
                ImageGeometry.screenSize,
                scannerMode,
                UseCaseProvider.documentStageUseCases.value.provideDocumentAnalyzer.createAnalyzer(
                    documentType,
                    documentScheme,
                    isMlAssistantEnabled,
                    true,
                    documentSide == DocumentSide.FRONT
                ),
                viewModelScope
            )
            val cameraAnalysis = DocumentCameraAnalysis(
                this@DocumentScannerViewModel,
                imageAnalyzerHolder,
                scannerMode,
                imageAnalyzerHolder.analyzerLazy.value
            )
            scannerMediator = cameraAnalysis
            updateState(scannerMediator = cameraAnalysis)
            // Cancelling first stops coroutines from an earlier scheme result, so a repeated
            // result does not leave two loading or analysis loops running.
            analyzerJobContext.cancelChildren()
            viewModelScope.launch(analyzerJobContext) { ShowLoadingCoroutine(this@DocumentScannerViewModel)() }
            if (isMlAssistantEnabled) {
                viewModelScope.launch(analyzerJobContext) { CoroutineScopeRunner(this@DocumentScannerViewModel).invoke() }
            } else {
                updateState(showManualCaptureButton = true)
                trackManualMode()
            }
        } else if (result is ErrorResult<*>) {
            val error = result.error
            if (error is NetworkError) {
                navigateBack()
            } else {
                setState(error = error)
            }
        }
    }

    /**
     * Sends one event and one stage for the current side; a one-sided document, with a null side,
     * logs the one-side event but the front manual-mode stage.
     */
    fun trackManualMode() {
        val eventSide = documentSide
        if (eventSide != null) {
            if (eventSide === DocumentSide.FRONT) {
                trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_FRONT_MANUAL_MODE)
            } else if (eventSide === DocumentSide.BACK) {
                trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CAMERA_BACK_MANUAL_MODE)
            }
        } else {
            trackEvent(AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CAMERA_MANUAL_MODE)
        }
        val stageSide = documentSide
        if (stageSide != null) {
            if (stageSide === DocumentSide.FRONT) {
                trackStage(AnalyticsStage.DOCUMENT_CAMERA_FRONT_MANUAL_MODE)
            } else if (stageSide === DocumentSide.BACK) {
                trackStage(AnalyticsStage.DOCUMENT_CAMERA_BACK_MANUAL_MODE)
            }
        } else {
            trackStage(AnalyticsStage.DOCUMENT_CAMERA_FRONT_MANUAL_MODE)
        }
    }

    // Null arguments keep the values of the current view data.
    fun updateState(
        isLoading: Boolean = false,
        documentSide: DocumentSide? = null,
        showInstructions: Boolean? = null,
        showManualCaptureButton: Boolean? = null,
        analysisResult: AnalyzerResult? = null,
        scannerMediator: DocumentCameraAnalysis? = null
    ) {
        // Throws if no state has been set yet or if it is not DocumentScannerViewData; kind,
        // country and scanner mode are always copied unchanged.
        val currentViewData = checkNotNull(currentState()) as DocumentScannerViewData
        val side = documentSide ?: currentViewData.documentSide
        val instructionsVisible = showInstructions ?: currentViewData.showInstructions
        val manualCaptureButtonVisible = showManualCaptureButton
            ?: currentViewData.showManualCaptureButton
        val analysisResultValue = analysisResult
            ?: currentViewData.imageAnalyzingResult
        val mediator = scannerMediator ?: currentViewData.scannerMediator
        // isLoading has a non-null default, so any call that omits it sets loading to false
        // instead of keeping it.
        setState(
            isLoading = isLoading,
            viewData = DocumentScannerViewData(
                currentViewData.documentType,
                side,
                currentViewData.documentCountry,
                analysisResultValue,
                instructionsVisible,
                manualCaptureButtonVisible,
                currentViewData.scannerMode,
                mediator
            )
        )
    }

    companion object {
        var instanceCount = 0
    }


}
