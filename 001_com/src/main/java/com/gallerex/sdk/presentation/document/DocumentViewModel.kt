/*
 * Drives the capture and upload of one document side, whose side is fixed by the stage navigation
 * data restored from saved state. Creation starts a scheme load in viewModelScope and resets the
 * task throttle for the current task id. loadDocumentScheme resolves the supported scheme for the
 * document kind and country, then builds an analyzer from it. uploadDocument streams upload
 * results; a success is saved as the stage result and then navigateNext picks the next screen from
 * the side, two-sidedness, capture source and remaining stages. UploadDocumentAction also calls
 * the companion helpers.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.usecase.common.DocumentUploadUseCase
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DocumentViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    val navData = SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
    /**
     * Only a two-sided document gets a side: isSecondSide false gives FRONT and true gives BACK. A
     * one-sided document, or an isSecondSide of null, gives null.
     */
    val side: DocumentSide? =
        if (navData.isTwoSided == true && navData.isSecondSide == false) {
            DocumentSide.FRONT
        } else if (navData.isTwoSided == true && navData.isSecondSide == true) {
            DocumentSide.BACK
        } else {
            null
        }

    init {
        // The analyzer built here is not kept; each call of loadDocumentScheme resolves the scheme
        // again.
        viewModelScope.launch {
            loadDocumentScheme()
        }
        TaskThrottle.reset(StageNavigator.currentTaskId.toString())
    }

    /**
     * Builds the analyzer of this side's scheme. A failed scheme lookup puts its error on the
     * screen and gives null, with no analyzer configured.
     */
    suspend fun loadDocumentScheme() = run {
        // Requires identityDocumentType to be set; the !! throws when it is null.
        val baseScheme = navData.identityDocumentType!!.toDocumentKind()
        val country = navData.selectedCountry
        var supportedSchemeResp = UseCaseProvider.getDocumentStageUseCases().getScannerSupportedDocumentScheme.resolveScheme(
            documentType = baseScheme,
            country = country,
        )
        // An error result is put on the state. The cast below then gives null, so the block
        // returns null without building an analyzer.
        if (supportedSchemeResp is ErrorResult<*>) setState(error = supportedSchemeResp.error)
        val supportedScheme = (supportedSchemeResp as? SuccessResult<SupportedDocumentScheme>)?.value ?: return@run null
        val provideDocumentAnalyzer = UseCaseProvider.getDocumentStageUseCases().provideDocumentAnalyzer
        // Detection is on and thresholds are off. isFront is true only for FRONT, so a one-sided
        // document (side null) is built as not front.
        provideDocumentAnalyzer.createAnalyzer(
            documentType = baseScheme,
            supportedDocumentScheme = supportedScheme,
            isDetectionEnabled = true,
            isThresholdEnabled = false,
            isFront = (side == DocumentSide.FRONT)
        )
    }

    /** The analyzer of this side's scheme, for a still image; null when the scheme lookup failed. */
    suspend fun awaitFrameRecognizer() = loadDocumentScheme()

    /**
     * Suspends until the upload flow completes and handles every emitted result in order. Loading
     * is cleared on both success and error results.
     */
    suspend fun uploadDocument(documentMetaInfo: DocumentMetaInfoModel, bitmap: Bitmap, activity: Activity) {
        val documentUseCase: DocumentUploadUseCase = UseCaseProvider.getDocumentStageUseCases().pushImageToBackend
        val uploadRequest = buildUploadRequest()
        UseCaseProvider.getCombinedNFCUseCase().getNFCImageFront
        UseCaseProvider.getCombinedNFCUseCase().getNFCImageBack
        // isRetry is true for the front side and for one-sided documents, and false only for the
        // back side.
        val isRetry = side == DocumentSide.FRONT || side == null
        val strictSelection = navData.document.strictDocumentSelection
        // Reads the settings value current at this moment without waiting; when the attempt count
        // is missing, 0 is passed.
        val maxRetries = UseCaseProvider.getGlobalUseCases().getNumberOfDocumentUploadAttempts.apiSettingsRepository.getStateFlow().value.documentInflightTestAttempts?.toInt() ?: 0
        documentUseCase.uploadDocument(
            documentMetaInfo,
            uploadRequest,
            bitmap,
            strictSelection,
            maxRetries,
            isRetry,
            false
        ).collect { uploadResult ->
            if (uploadResult is SuccessResult<*>) {
                // A success must carry a String, which is saved as the document stage result
                // before loading is cleared and navigation runs.
                com.gallerex.sdk.domain.usecase.common.SaveStageResultUseCase(com.gallerex.sdk.di.RepositoryModule.sdkResultRepository).saveStageResult(com.gallerex.sdk.common.data.Result.StageResult.Document(uploadResult.data as String)); updateState(isLoading = false)
                navigateNext(activity)
            } else if (uploadResult is com.gallerex.sdk.common.ErrorResult<*>) updateState(isLoading = false, error = uploadResult.error)
        }
    }

    fun updateScanner(result: AnalysisResult) {
        // When the current state is not ScannerQualityCheckerData, the as? cast gives null, and
        // that null is what is passed as viewData.
        val updatedScanData = (currentState() as? ScannerQualityCheckerData)?.copy(
            localCheckingResult = result
        )
        updateState(
            isLoading = false,
            viewData = updatedScanData
        )
    }

    /** Opens the zoom screen on the captured image. */
    fun mainImageClick() = com.gallerex.sdk.navigation.MainImageRoute.navigate(navHostController(), com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData.PreviewType.SHOW_PREVIEW)

    /** Retake: the capture is dropped and the flow goes back to the screen that took it. */
    fun resetCommonState() {
        updateState(viewData = null)
        navigateBack()
    }


    companion object {
        var count : Int  = 0
        /**
         * Any exception from the preview lookup is logged and turned into null.
         * UploadDocumentAction reports that null as an upload error.
         */
        fun getDocumentPreview2(): Bitmap? = try {
            UseCaseProvider.getCaptureUseCases().getDocumentResultPreviewBitmap.getBitmap()

        } catch (e: Exception) {
            Log.e("GalleRexSDK", "getDocumentPreview() -> error: ${e.localizedMessage}")
            null
        }
        fun buildUploadRequest(): ScanRequest {
            val deviceId = UseCaseProvider.getGlobalUseCases().getIpAddress()
            // A capture method of "live" is sent as "Back Camera" and any other value as
            // "Gallery", while the raw value goes in as captureRequestedVia.
            val captureMethod = if (UseCaseProvider.getDocumentStageUseCases().getDocumentCaptureMethod() == "live") "Back Camera" else "Gallery"
            val captureRequestedVia = UseCaseProvider.getDocumentStageUseCases().getDocumentCaptureMethod()
            return ScanRequest(
                "mobile",
                deviceId,
                "cc_android_sdk",
                "1.5.7.328",
                captureRequestedVia,
                captureMethod,
                clientInfo = (UseCaseProvider.getGlobalUseCases().getImageResizeInfo.sdkResultRepository as DocumentSessionRepository).request,
                deviceInfo = UseCaseProvider.getGlobalUseCases().getDeviceIntelligenceData.getRequest(),
            )
        }
    }

    fun navigateNext(activity: Activity) {
        // The next stage is looked up after a Document stage, with no current stage given. When
        // that next stage compares equal to a Document stage, the document type is stored through
        // setPreviousDocumentType.
        val allStages = StageNavigator.getAllStages()
        val currentStage = null
        val nextStage = StageNavigator.findNextStage(allStages,Stage.CustomStage.Document(), currentStage)
        if(nextStage == Stage.CustomStage.Document()){
            UseCaseProvider.getDocumentStageUseCases().setPreviousDocumentType.setDocumentTypes(navData.identityDocumentType)
        }
        // The back side is done. With a stage left, the flow goes to ID capture or the
        // after-document route with isSecondSide true; with none left, StageNavigator moves to a
        // Document stage.
        if (side == DocumentSide.BACK) {
            if (nextStage != null) {
                val navController = BaseViewModel.navHostController()
                val navigatorData = navData.copy(isSecondSide = true)
                if (navigatorData.document.captureDocumentId == true) {
                    com.gallerex.sdk.navigation.DocumentIdCapture.INSTANCE.navigate(
                        navController, navigatorData
                    )
                } else {
                    NavigationRouter.navigateAfterDocument(navController, navigatorData)
                }
            } else {
                StageNavigator.navigateToStage(BaseViewModel.navHostController(), Stage.CustomStage.Document())
            }
        } else if (navData.isTwoSided == true || nextStage != null) {
            // Reached when the side is not BACK and the document is either two-sided or followed
            // by a stage.
            val navController = BaseViewModel.navHostController()
            val doesDocumentHavdNfc = UseCaseProvider.getGlobalUseCases().doesDocumentHaveNFC
            // The copy clears the NFC flag and marks the first side. Each back-side route below
            // sets isSecondSide to true on its own copy.
            val navigatorData = navData.copy(
                doesDocumentHaveNFC = false,
                isSecondSide = false
            )
            // A two-sided document taken from disk goes to the back-side guidance screen instead
            // of a scanner.
            if (navigatorData.isTwoSided == true && navigatorData.resultImageSource == CaptureSource.DISK) {
                com.gallerex.sdk.navigation.DocumentCaptureGuidanceBack.INSTANCE.navigate(
                    navController, navigatorData.copy(isSecondSide = true)
                )
            } else if (navigatorData.isTwoSided == true) {
                if ((navigatorData.doesDocumentHaveNFC == true)) {
                    com.gallerex.sdk.navigation.NfcDocumentScanner.INSTANCE.navigate(
                        navController, navigatorData.copy(isSecondSide = true)
                    )
                } else {
                    // Otherwise a two-sided document goes to the back-side scanner.
                    com.gallerex.sdk.navigation.DocumentCountryScannerBack.INSTANCE.navigate(
                        navController,
                        navigatorData.copy(isSecondSide = true)
                    )
                }
            } else if (navigatorData.document.captureDocumentId == true) {
                // A one-sided document that needs its ID captured goes there with isSecondSide
                // still false.
                com.gallerex.sdk.navigation.DocumentIdCapture.INSTANCE.navigate(
                    navController,
                    navigatorData
                )
            } else {
                NavigationRouter.navigateAfterDocument(navController, navigatorData)
            }
        } else {
            // The document is neither two-sided nor followed by a stage, so StageNavigator moves
            // to a Document stage.
            StageNavigator.navigateToStage(BaseViewModel.navHostController(), Stage.CustomStage.Document())
        }
    }
}
