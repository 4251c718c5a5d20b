/*
 * Drives document capture for one side of a document. On creation it decodes the stage navigation
 * data from saved state, records the side and the live-capture flag, and starts collecting capture
 * results in the view model scope. navigateToNextStage decodes the same data again, stamps the
 * chosen capture method on it, and picks the next destination from the side, the stage, NFC
 * availability and the device form factor.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.groupedUseCases
import com.gallerex.sdk.di.uploadUseCases
import com.gallerex.sdk.navigation.CaptureMethod
import com.gallerex.sdk.navigation.CaptureRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerBack
import com.gallerex.sdk.navigation.DocumentQualityCheckerFront
import com.gallerex.sdk.navigation.DocumentCountryScannerFront
import com.gallerex.sdk.navigation.DocumentPermissionCamera
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.NfcDocumentScanner
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The `DocumentStageViewModel` class is a subclass of `BaseViewModel` and is used for managing the
 * business logic of Document Capture Stage.
 **/
class DocumentStageViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    /**
     * True only when useLiveCaptureOnly is explicitly false; a null flag leaves this false.
     */
    val liveCaptureOff: Boolean
    var side: DocumentSide? = null

    init {
        val navData = NavDataDecoder.getData(savedStateHandle, DocumentStageNavigationData.serializer())
        val documentType = navData.documentType.toRemoteDocumentType()
        val documentCountry = navData.country

        liveCaptureOff = navData.document.useLiveCaptureOnly == false
        // Only an explicit true isBackSide marks the back side. Null or false leave side null,
        // which navigateToNextStage treats as the front-side path.
        side = if (navData.isBackSide == true) DocumentSide.BACK else null

        // Each result from the capture use case is passed to a ScanResultCollector for this view
        // model. Collection stops when viewModelScope is cancelled.
        uploadUseCases.value.documentCaptureUseCase(documentType, documentCountry)
            .onEach(ScanResultCollector(this))
            .launchIn(viewModelScope)
    }

    fun navigateToNextStage(captureMethod: CaptureMethod) {
        if (side == DocumentSide.BACK) {
            DocumentQualityCheckerBack.navigate(navHostController(),
                NavDataDecoder.getData(savedStateHandle, DocumentStageNavigationData.serializer()).copy(captureMethod = captureMethod))
        } else {
            val navHostController = navHostController()
            // The data is decoded afresh, so the capture method lives only in this copy and is not
            // written back to saved state.
            val documentStageNavigationData = NavDataDecoder.getData(savedStateHandle, DocumentStageNavigationData.serializer()).copy(captureMethod = captureMethod)
            when (documentStageNavigationData.stage) {
                ScanResults.Stage.Front -> {
                    // When the NFC route flag is on but the device reports no NFC, navigation goes
                    // to the NFC scanner with nfcEnabled set to false.
                    if (CaptureRoute.isNfcEnabled && !groupedUseCases.value.nfcSupport.isAvailable()) {
                        NfcDocumentScanner.navigate(navHostController, documentStageNavigationData.copy(nfcEnabled = false))
                    } else if (DeviceUtils.isTablet()) {
                        DocumentCountryScannerFront.navigate(navHostController, documentStageNavigationData)
                    } else {
                        DocumentPermissionCamera.navigate(navHostController, documentStageNavigationData)
                    }
                }
                ScanResults.Stage.Back -> DocumentQualityCheckerFront.navigate(
                    navHostController,
                    documentStageNavigationData
                )
            }
        }
    }

    companion object {
        var instanceCount: Int = 0

        /**
         * Forwards directly to the shared capture repository, so it can be called without an
         * instance.
         */
        fun setCaptureMethod(captureMethod: String) = uploadUseCases.value.captureUseCase.captureRepository.setCaptureMethod(captureMethod)
    }
}
