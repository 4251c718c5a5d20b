/*
 * Drives the document capture stage. It reads the stage's navigation data from saved state and
 * derives which side is being captured. On creation it fetches the supported document scheme and
 * its requirements in the background and registers analytics for the session. Analyzer results are
 * folded into the scanner view state, and onContinue either finishes the stage or moves to another
 * capture screen. The companion holds steps shared with DocumentUploadLambda: building request
 * metadata, loading a fallback preview and running the upload flow into UploadResultCollector.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.common.Resource
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.navigation.CaptureMethod
import com.gallerex.sdk.navigation.DocumentAutoCaptureScreen
import com.gallerex.sdk.navigation.DocumentCaptureScreen
import com.gallerex.sdk.navigation.DocumentDiskUploadScreen
import com.gallerex.sdk.navigation.DocumentIdCaptureScreen
import com.gallerex.sdk.navigation.DocumentManualCaptureScreen
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.navigation.getData
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.scanner.ScannerViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DocumentViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    /**
     * This must stay above documentSide, whose initializer reads it during construction.
     */
    val navigationData = savedStateHandle.getData(DocumentStageNavigationData.serializer())

    // Side being captured for two-sided documents, null for single-sided ones.
    val documentSide: DocumentSide? =
        when {
            // Both flags are compared with true or false, so a null flag falls to else; for
            // example, hasTwoSides true with isBackSide null gives a null side.
            navigationData.hasTwoSides == true && navigationData.isBackSide == false ->
                DocumentSide.FRONT

            navigationData.hasTwoSides == true && navigationData.isBackSide == true -> DocumentSide.BACK
            else -> null
        }

    init {
        // The fetch runs on viewModelScope, so it is cancelled when the ViewModel is cleared. A
        // ClassCastException from the cast on a non-success result is logged rather than crashing.
        viewModelScope.launch {
            try {
                fetchSupportedScheme(this@DocumentViewModel)
            } catch (ex: ClassCastException) {
                Log.e("GalleRexSDK", "fetchSupportedScheme() -> error: " + ex.localizedMessage)
            }
        }

        AnalyticsRegistry.register(StageNavigator2.sessionId.toString())
    }

    fun onDocumentAnalyzed(result: DocumentImageAnalyzingResult) {
        // If there is no view state yet, the next state is null, and setLoading still turns
        // loading off.
        val nextState = (getViewState() as ScannerViewState?)?.let { it.withAnalyzerResult(result) }
        setLoading(false, successState = nextState)
    }

    fun onContinue(activity: Activity) {
        // The result picks the branch below. Another Document stage records the current type, and
        // null leads to onContinueBase in two of the branches.
        val nextStage = StageNavigator2.findNextStage(StageNavigator2.stages, Stage.CustomStage.Document(), null)

        // Remember the document type when another document stage follows.
        if (nextStage == Stage.CustomStage.Document()) {
            (AppDependencies.documentUseCases.value.saveDocumentType.repository as CaptureRepository)
                .documentTypes
                .add(navigationData.documentType)
        }

        // On the back side, a following stage leads to ID capture or plain capture with isBackSide
        // kept true. With no following stage, the stage finishes through onContinueBase.
        if (documentSide == DocumentSide.BACK) {
            if (nextStage != null) {
                val navController = navController()
                val data = navigationData.copy(isBackSide = true)
                if (data.stage.captureDocumentId == true) {
                    DocumentIdCaptureScreen.navigate(navController, data)
                } else {
                    DocumentCaptureScreen.navigate(navController, data)
                }
            } else {
                onContinueBase(activity)
            }
        } else if (navigationData.hasTwoSides != true && nextStage == null) {
            onContinueBase(activity)
        } else {
            val navController = navController()
            val data =
                navigationData.copy(
                    autoCapture = (AppDependencies.sessionUseCases.value.getAutoCaptureMode.repository as CaptureRepository).autoCaptureMode != 0,
                    isBackSide = false,
                )
            // Two-sided documents move on to their back side: disk upload for DISK capture,
            // otherwise auto or manual camera capture as the autoCapture flag says. Single-sided
            // documents open ID capture or plain capture.
            if (data.hasTwoSides == true && data.captureMethod == CaptureMethod.DISK) {
                DocumentDiskUploadScreen.navigate(navController, data.copy(isBackSide = true))
            } else if (data.hasTwoSides == true) {
                if (data.autoCapture == true) {
                    DocumentAutoCaptureScreen.navigate(navController, data.copy(isBackSide = true))
                } else {
                    DocumentManualCaptureScreen.navigate(navController, data.copy(isBackSide = true))
                }
            } else if (data.stage.captureDocumentId == true) {
                DocumentIdCaptureScreen.navigate(navController, data)
            } else {
                DocumentCaptureScreen.navigate(navController, data)
            }
        }
    }

    companion object {
        var instanceCount = 0

        /**
         * This waits for the first non-Loading emission of the supported scheme for the stage's
         * type and country. The scheme is then passed to getDocumentRequirements, whose last
         * argument is true only for FRONT, so a single-sided (null) side passes false.
         */
        internal suspend fun fetchSupportedScheme(viewModel: DocumentViewModel) =
            run {
                val documentType = viewModel.navigationData.documentType.toRemoteDocumentType()
                val country = viewModel.navigationData.country
                val result =
                    AppDependencies.documentUseCases.value.getSupportedScheme(documentType, country)
                        .first { it !is Resource.Loading }
                val scheme = (result as Resource.Success<SupportedDocumentScheme>).data
                AppDependencies.documentUseCases.value.getDocumentRequirements(
                    documentType,
                    scheme,
                    true,
                    false,
                    viewModel.documentSide == DocumentSide.FRONT,
                )
            }

        internal suspend fun uploadDocument(
            viewModel: DocumentViewModel,
            documentData: DocumentMetaInfoModel,
            bitmap: Bitmap,
            activity: Activity,
        ) {
            val uploadUseCase = AppDependencies.documentUseCases.value.uploadDocument
            val requestMetadata = createUploadRequest()
            // This is true when either a captured image or captured media is stored.
            val hasCapturedMedia =
                (AppDependencies.imageUseCases.value.getCapturedImage.repository as CaptureRepository).capturedImage != null ||
                    (AppDependencies.imageUseCases.value.getCapturedMedia.repository as CaptureRepository).capturedMedia != null
            // A null side counts as the front here, so single-sided uploads go as front.
            val isFrontSide = viewModel.documentSide == DocumentSide.FRONT || viewModel.documentSide == null
            val strictDocumentSelection = viewModel.navigationData.stage.strictDocumentSelection
            val uploadSettings = AppDependencies.sessionUseCases.value.getUploadSettings
            // Local setting first, then the remote one, else 3.
            val attemptLimit =
                uploadSettings.localRepository.settings.value.attemptLimit
                    ?: uploadSettings.remoteRepository.config.value.attemptLimit?.toInt()
                    ?: 3

            // A fresh request metadata is built above in addition to the one inside documentData.
            // collect suspends until the upload flow completes, and UploadResultCollector handles
            // each emission.
            uploadUseCase(
                attemptLimit,
                documentData,
                bitmap,
                strictDocumentSelection,
                requestMetadata,
                isFrontSide,
                hasCapturedMedia,
            ).collect(UploadResultCollector(viewModel, documentData, activity))
        }

        /**
         * The capture source "live" is labelled Back Camera, and any other value is labelled
         * Gallery. The raw source is also sent alongside that label.
         */
        fun createUploadRequest(): RequestMetadata {
            val deviceName = AppDependencies.sessionUseCases.value.getDeviceName()
            val captureMethod =
                if ((AppDependencies.documentUseCases.value.getCaptureSource.repository as CaptureRepository).captureSource == "live") {
                    "Back Camera"
                } else {
                    "Gallery"
                }
            return RequestMetadata(
                "mobile",
                deviceName,
                "cc_android_sdk",
                "1.5.7.328",
                (AppDependencies.documentUseCases.value.getCaptureSource.repository as CaptureRepository).captureSource,
                captureMethod,
                (AppDependencies.sessionUseCases.value.getDeviceDetails.repository as CaptureRepository).deviceDetails,
                AppDependencies.sessionUseCases.value.getClientInfo(),
            )
        }

        /**
         * Returns null instead of throwing when the preview provider fails, so callers handle a
         * failed preview the same as a missing image.
         */
        fun getDocumentPreview2(): Bitmap? {
            return try {
                AppDependencies.component().previewProvider().getPreview()
            } catch (ex: Exception) {
                Log.e("GalleRexSDK", "getDocumentPreview() -> error: " + ex.localizedMessage)
                null
            }
        }
    }
}
