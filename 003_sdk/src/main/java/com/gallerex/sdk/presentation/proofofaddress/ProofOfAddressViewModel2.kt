/*
 * Stage data restored from saved state fixes the side and feeds every step below. analyzeBitmap
 * resolves the document scheme, builds a recognizer on Dispatchers.Default, and writes the checked
 * result into ScannerQualityCheckerData view data. analyzeAndCollect uploads the side, saves the
 * returned value as the stage result and then calls navigateNext. A failed scheme lookup or upload
 * becomes the screen's error, and the current view data is kept.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.analyzer.FrameRecognizer
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.usecase.document.AnalyzerFactory
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData
import com.gallerex.sdk.navigation.MainImageRoute
import com.gallerex.sdk.navigation.ProofOfAddressLicenceBackGuidanceDestination
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.ProofOfAddressScannerBackDestination
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.ResultImageSource
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Quality checker of a captured or picked proof of address side: checks the image locally,
 * uploads it as a proof of address and moves on to the back side or the next stage.
 */
class ProofOfAddressViewModel2(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    /**
     * This is restored with its serializer from the saved state handle, and every method here
     * reads it.
     */
    val stageData = SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
    /**
     * A getter that returns the same stageData object.
     */
    val navigationData get() = stageData

    /**
     * A null side means the document is not two-sided; navigateNext then treats the screen as a
     * single-sided document.
     */
    val documentSide = when {
        // Flags are compared with true, so null counts as false; isTwoSided = true with
        // isSecondSide = null gives FRONT.
        stageData.isTwoSided == true && stageData.isSecondSide != true -> DocumentSide.FRONT
        stageData.isTwoSided == true && stageData.isSecondSide == true -> DocumentSide.BACK
        else -> null
    }

    init {
        // viewModelScope cancels this work when the view model is cleared; the lambda receives
        // this view model and the launched scope.
        viewModelScope.launch {
            ProcessCapturedImageLambda(this@ProofOfAddressViewModel2)(this)
        }
    }

    /** Runs the local check on the image and shows its result next to it. */
    suspend fun analyzeBitmap(image: Bitmap) {
        // A null analyzer ends the method without further state changes, because
        // loadSupportedSchemes has already posted the error.
        val documentImageAnalyzer = withContext(Dispatchers.Default) {
            loadSupportedSchemes()
        } ?: return
        // The recognizer also runs off the main thread.
        val analyzedImage = withContext(Dispatchers.Default) {
            analyzeDocument(image, documentImageAnalyzer)
        }
        // The cast accepts only ScannerQualityCheckerData or null; with null, the viewData passed
        // below is null too.
        val oldState = currentState() as ScannerQualityCheckerData?
        // As the first-commit view model did, a regular detection state on the picked image passes the check.
        val checked = if (analyzedImage.state in setOf(DetectionStateReady, DetectionStateCaptured, AlignedState)) analyzedImage.withFlag(DetectionStateDone) else analyzedImage
        // Loading ends, and only localCheckingResult is replaced in the copied view data.
        updateState(isLoading = false, viewData = oldState?.copy(localCheckingResult = checked))
    }

    /**
     * The whole bitmap is both the crop bounds and the frame size, with rotation 0; a 1080x1920
     * image gives Rect(0, 0, 1080, 1920) and Size(1080, 1920) twice.
     */
    suspend fun analyzeDocument(image: Bitmap, analyzer: FrameRecognizer): AnalysisResult {
        val bounds = Rect(0, 0, image.width, image.height)
        val size = Size(image.width, image.height)
        val result = analyzer.analyze(InputImage.fromBitmap(image, 0), bounds, size, size)
        // An AnalysisResult is returned unchanged; any other result is wrapped with the full-image
        // rect, its recognizer state and the bitmap.
        return result as? AnalysisResult ?: AnalysisResult(targetRect = bounds, state = result.recognizerState, bitmap = image)
    }

    /**
     * A failed scheme lookup is shown as the screen's error and gives no analyzer.
     */
    suspend fun loadSupportedSchemes(): FrameRecognizer? {
        // The stage data must carry a document type, or the `!!` throws a NullPointerException.
        val documentType = stageData.proofOfAddressDocumentType!!.toDocumentKind()
        val supportedScheme = ResolveDocumentSchemeUseCase(RepositoryModule.supportedDocumentsRepository)
            .resolveScheme(documentType, stageData.selectedCountry)
        // Any result other than SuccessResult counts as failure; the error is filled only for an
        // ErrorResult and is null otherwise.
        if (supportedScheme !is SuccessResult<SupportedDocumentScheme>) {
            updateState(isLoading = false, viewData = currentState(), error = (supportedScheme as? ErrorResult<*>)?.error)
            return null
        }
        // Detection stays on unless isMLAssistantEnabled is explicitly false. isFront is true only
        // for FRONT, so back and single-sided documents pass false.
        return AnalyzerFactory.createAnalyzer(
            documentType = documentType,
            supportedDocumentScheme = supportedScheme.data,
            isDetectionEnabled = stageData.proofOfAddress.isMLAssistantEnabled != false,
            isThresholdEnabled = true,
            isFront = documentSide == DocumentSide.FRONT,
        )
    }

    /** Uploads the side with the proof of address classification, trying up to the stage's retry limit. */
    suspend fun analyzeAndCollect(
        resultData: DocumentMetaInfoModel, reducedQualityImage: Bitmap, context: Activity
    ) {
        val useCases = UseCaseProvider.proofOfAddressStageUseCases.value
        // The attempt check stays on, and a null retryLimit becomes 0 attempts.
        useCases.pushImageToBackend.uploadDocument(
            documentMetaInfo = resultData,
            uploadRequest = resultData.scanRequest,
            bitmap = reducedQualityImage,
            skipAttemptCheck = false,
            attempts = stageData.proofOfAddress.retryLimit ?: 0,
        ).collect { uploadingResult ->
            if (uploadingResult is ErrorResult<*>) {
                // Emissions that are neither ErrorResult nor SuccessResult change nothing.
                updateState(isLoading = false, viewData = currentState(), error = uploadingResult.error)
            } else if (uploadingResult is SuccessResult<*>) {
                // The success payload must be a String, or the cast throws before anything is
                // saved or navigated.
                useCases.updateResult.saveStageResult(Result.StageResult.ProofOfAddress(uploadingResult.data as String))
                updateState(isLoading = false)
                // Navigation happens only after the stage result is saved and loading is cleared.
                navigateNext(context)
            }
        }
    }

    /**
     * The front of a two-sided document goes on to its back; otherwise the flow leaves this
     * document for the next stage or the end of the flow.
     */
    fun navigateNext(context: Activity) {
        if (documentSide == DocumentSide.FRONT) {
            // Only isSecondSide changes, and with isTwoSided true that set of flags resolves
            // documentSide to BACK.
            val backData = stageData.copy(isSecondSide = true)
            // Images from disk lead to the back-side guidance screen, and anything else leads to
            // the back scanner.
            if (stageData.resultImageSource == ResultImageSource.DISK) {
                ProofOfAddressLicenceBackGuidanceDestination.INSTANCE.navigateToProofOfAddress(navHostController(), backData)
            } else {
                ProofOfAddressScannerBackDestination.INSTANCE.navigateToProofOfAddress(navHostController(), backData)
            }
        } else {
            // Back sides and single-sided documents both leave with the unchanged stage data.
            ProofOfAddressNavigation.navigateToTaskProofOfAddress(navHostController(), stageData)
        }
    }

    fun createScanRequest(): ScanRequest {
        // The cast throws if the result repository is not a DocumentSessionRepository.
        val captureMethod = (RepositoryModule.sdkResultRepository as DocumentSessionRepository).captureMethod
        // A capture method of "live" names the back camera; any other value, null included, names
        // the gallery.
        return ScanRequest(
            sdkVersion = "1.5.7.328",
            captureMethod = captureMethod,
            cameraName = if (captureMethod == "live") "Back Camera" else "Gallery",
        )
    }

    /**
     * Each call builds a new request.
     */
    fun buildScanRequest() = createScanRequest()

    fun mainImageClick() {
        // Opens the zoom preview with the DocumentBack preview type.
        MainImageRoute.navigate(navHostController(), ImageQualityCheckerZoomScreenNavigationData.PreviewType.DocumentBack)
    }

    companion object {
        private var instances = 0
    }
}
