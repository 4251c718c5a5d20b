package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.common.Resource
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.ResultRepository
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.ImageAnalyzer
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.ReadyState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerStates
import com.gallerex.sdk.domain.mlkit.MlDetectionType
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.navigation.NavigationController
import com.gallerex.sdk.navigation.ProofOfAddressDrivingLicenceGuidanceBackRoute
import com.gallerex.sdk.navigation.ProofOfAddressNavigationData
import com.gallerex.sdk.navigation.ProofOfAddressScannerBackRoute
import com.gallerex.sdk.navigation.ResultImageSource
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProofOfAddressViewModel2(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    private val modelAvailability = DependencyContainer.mlKitModelChecker.value

    /**
     * Navigation arguments are read once at construction, so every later branch sees the values
     * the route was opened with.
     */
    private val stageData = SavedStateRestorer.restore<ProofOfAddressNavigationData>(savedStateHandle)

    /**
     * A null side means the first-side flag was not true; navigateNext then treats the screen as a
     * single-sided document.
     */
    private val documentSide = when {
        stageData.isFirstSide == true && stageData.isSecondSide == false -> DocumentSide2.FRONT
        stageData.isFirstSide == true && stageData.isSecondSide == true -> DocumentSide2.BACK
        else -> null
    }

    init {
        viewModelScope.launch {
            loadSupportedScheme()
        }
    }

    /**
     * The analyzer is rebuilt on every frame, which repeats the scheme lookup and the model
     * availability check each time.
     */
    private suspend fun analyzeFrame(image: Bitmap) {
        val documentImageAnalyzer = withContext(Dispatchers.Default) {
            loadSupportedScheme()
        }
        val analyzedImage = withContext(Dispatchers.Default) {
            analyzeDocument(documentImageAnalyzer, image)
        }
        // An accepted state on the full image is shown as no document, so the frame goes no
        // further.
        if (RecognizerStates.isAccepted(analyzedImage.recognizerState)) {
            val oldState =
                currentState as ScannerQualityCheckerData?
            val newState =
                oldState?.copy(localCheckingResult = DocumentImageAnalyzingResult(recognizerState = NoDocumentState.INSTANCE))
            updateState(false, newState = newState)
            return
        }
        // An incomplete full-image result is shown as is, and no reduced copy is made or analyzed.
        if (RecognizerStates.isIncomplete(analyzedImage.recognizerState)) {
            val oldState =
                currentState as ScannerQualityCheckerData?
            val newState = oldState?.copy(localCheckingResult = analyzedImage)
            updateState(false, newState = newState)
            return
        }
        val reducedQualityBitmap = withContext(Dispatchers.Default) {
            // If shrinking the bitmap throws, the original image is analyzed a second time
            // instead.
            runCatching { image.toOptimizedSizeAndQuality() }.getOrElse { image }
        }
        val reducedAnalysisResult = withContext(Dispatchers.Default) {
            analyzeDocument(documentImageAnalyzer, reducedQualityBitmap)
        }
        // An incomplete result on the reduced image falls back to the ready state
        val newResult = if (RecognizerStates.isAccepted(reducedAnalysisResult.recognizerState)) {
            // An accepted reduced image keeps the full-image result; only an incomplete reduced
            // result changes what is shown.
            analyzedImage
        } else if (RecognizerStates.isIncomplete(reducedAnalysisResult.recognizerState)) {
            DocumentImageAnalyzingResult(recognizerState = ReadyState.INSTANCE)
        } else analyzedImage
        val oldState =
            currentState as ScannerQualityCheckerData?
        val newState = oldState?.copy(localCheckingResult = newResult)
        updateState(false, newState = newState)
    }

    /**
     * This suspends until the scheme use case emits a success; loading or error emissions are
     * skipped, so a flow that never succeeds never returns.
     */
    private suspend fun loadSupportedScheme(): ImageAnalyzer {
        val documentType = DocumentTypeMapper.toDocumentType(stageData.documentType)
        val supportedScheme = (DependencyContainer.documentUseCases.value.documentCheckUseCase
            .invoke(documentType, stageData.country)
            .first { it is Resource.Success<*> } as Resource.Success<SupportedDocumentScheme>).data
        val mlActivationTypes = setOf(
            MlDetectionType.OCR, MlDetectionType.FACE,
        )
        // The analyzer is built for the front side only when the navigation flags gave FRONT; BACK
        // and null both pass false.
        return DependencyContainer.documentUseCases.value.documentAnalyzerFactory.create(
            documentType = documentType,
            resultData = supportedScheme,
            activationData = modelAvailability.checkAvailableWithTimeout(mlActivationTypes),
            recaptureRequest = false,
            isFrontSide = documentSide == DocumentSide2.FRONT,
        )
    }

    private suspend fun uploadDocument(
        resultData: DocumentMetaInfoModel, reducedQualityImage: Bitmap, context: Activity
    ) {
        val useCase = DependencyContainer.uploadUseCases.value.backendImagePusher
        // Both an error and a success lead to navigateNext, so a failed upload after its retries
        // still moves the flow on.
        useCase.uploadDocument(
            documentMetaInfo = resultData,
            requestMetadata = buildRequestMetadata(),
            reducedQualityImage = reducedQualityImage,
            isEBSI = false,
            numberOfAttempts = DependencyContainer.groupedUseCases.value.numberOfProofOfAddressUploadAttempts.invoke()
        ).collect { uploadingResult ->
            if (uploadingResult is CaptureComponent.Error) {
                navigateNext(context)
            } else if (uploadingResult is CaptureComponent.Success) {
                navigateNext(context)
            }
        }
    }

    /**
     * The next stage is looked up after ProofOfAddress in the shared stage list; null means this
     * is the last stage.
     */
    fun navigateNext(context: Activity) {
        val nextStage =
            StageNavigator.findNextStage(StageNavigator.stages, Stage.CustomStage.ProofOfAddress(), null)

        when {
            // After the back side, the flow leaves this document, either to the next in-app stage
            // or out of the activity.
            documentSide == DocumentSide2.BACK -> {
                if (nextStage != null) {
                    NavigationController.navigateTo(navHostController(), stageData)
                } else {
                    context.openNextStage()
                }
            }

            // A single-sided document with no later stage ends here by handing off to the
            // activity.
            stageData.isFirstSide != true && nextStage == null -> {
                context.openNextStage()
            }

            else -> if (stageData.isFirstSide == true) {
                // The back side is captured the same way as the front: images picked from disk get
                // the guidance route, camera images go straight to the scanner.
                if (stageData.imageSource == ResultImageSource.DISK) {
                    ProofOfAddressDrivingLicenceGuidanceBackRoute.navigate(
                        navHostController(),
                        stageData.copy(isSecondSide = true)
                    )
                } else {
                    ProofOfAddressScannerBackRoute.navigate(
                        navHostController(),
                        stageData.copy(isSecondSide = true)
                    )
                }
            } else {
                NavigationController.navigateTo(navHostController(), stageData)
            }
        }
    }

    fun buildRequestMetadata(): RequestMetadata {
        // Source and source type both come from the same CaptureSource: DISK maps to GALLERY and
        // anything else to CAMERA.
        return DependencyContainer.groupedUseCases.value.run {
            RequestMetadata(
                deviceType = "mobile", ip = ipAddressGetter.invoke(), client = "cc_android_sdk",
                clientVersion = "1.7.1.357",
                source = (if (stageData.imageSource == ResultImageSource.DISK) CaptureSource.GALLERY else CaptureSource.CAMERA).sourceName,
                sourceType = (if (stageData.imageSource == ResultImageSource.DISK) CaptureSource.GALLERY else CaptureSource.CAMERA).methodName,
                imageResizeInfo = (imageResizeInfoGetter.resultRepository as ResultRepository).imageResizeInfo,
                deviceIntelligence = deviceIntelligenceGetter.invoke()
            )
        }
    }

    companion object {
        private var instances = 0
    }


}
