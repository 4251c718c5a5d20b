/*
 * View model for the document stage. On creation it restores the navigation data from saved state,
 * derives the manual-capture flag and the current side, and starts collecting the scheme lookup
 * for the document type and country. Each result goes to DocumentResultHandler, which may set
 * documentSide and update the state. navigateToStage later reads that side to pick the next
 * screen.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.document.schemeResultFlow
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.DocumentCountryScannerBack
import com.gallerex.sdk.navigation.DocumentCountryScannerFront
import com.gallerex.sdk.navigation.DocumentPermissionCamera
import com.gallerex.sdk.navigation.DocumentQualityCheckerBack
import com.gallerex.sdk.navigation.DocumentQualityCheckerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DocumentViewModel2(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val allowManualCapture: Boolean
    var documentSide: DocumentSide?

    init {
        val data = SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())

        // The stored document type is required; if it is missing, this throws and the view model
        // is not created.
        val documentType = data.identityDocumentType!!.toDocumentKind()
        val country = data.selectedCountry

        // Manual capture is allowed only when live-only capture is explicitly false; null counts
        // as not allowed.
        allowManualCapture = data.document.useLiveCaptureOnly == false
        // Only a second pass starts as BACK. Otherwise the side stays null until a two-sided
        // scheme sets it to FRONT.
        documentSide = if (data.isSecondSide == true) DocumentSide.BACK else null

        val schemeResultFlow =
            ResolveDocumentSchemeUseCase(RepositoryModule.supportedDocumentsRepository)
        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        schemeResultFlow(schemeResultFlow, documentType, country)
            .onEach { result -> DocumentResultHandler(this).handle(result) }
            .launchIn(viewModelScope)
    }

    companion object {
        var requestCode: Int = 0
        fun setCaptureMethod(captureMethod: String) {
            RepositoryModule.sdkResultRepository.captureMethod = captureMethod
        }


    }

    /**
     * A picked file goes to the side's quality checker; the camera to the side's scanner, or first to
     * the camera permission screen. All pass the stored navigation data with the capture source replaced.
     */
    fun navigateToStage(captureSource: CaptureSource) {
        // Example: a BACK side with a camera source and permission granted goes to
        // DocumentCountryScannerBack. Without permission, the camera source goes to the permission
        // screen whatever the side.
        val back = documentSide == DocumentSide.BACK
        (if (captureSource == CaptureSource.DISK) (if (back) DocumentQualityCheckerBack.INSTANCE else DocumentQualityCheckerFront.INSTANCE)
        else if (!DeviceUtils.isCameraPermissionGranted()) DocumentPermissionCamera.INSTANCE
        else if (back) DocumentCountryScannerBack.INSTANCE else DocumentCountryScannerFront.INSTANCE).navigate(
            navHostController(), SavedStateUtils
                .restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
                .copy(resultImageSource = captureSource)
        )
    }
}
