/*
 * Backs the proof-of-address capture guidance screen. On creation it restores the navigation data,
 * derives whether live capture is optional and which side is being captured, starts resolving the
 * document scheme for the chosen type and country, and records the analytics stage. Scheme results
 * go to ProofOfAddressResultCollector for as long as viewModelScope lives. navigateToStage later
 * re-reads the saved data and routes to file handling, the camera permission screen, or the back
 * or front scanner.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.toDocumentKind
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.document.schemeResultFlow
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera
import com.gallerex.sdk.navigation.ProofOfAddressScannerBackDestination
import com.gallerex.sdk.navigation.ProofOfAddressScannerFront
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PoaCaptureViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val isLiveCaptureOptional: Boolean

    var documentSide: DocumentSide?

    init {
        val navigationData = SavedStateUtils.restoreState(this.savedStateHandle, ProofOfAddressStageNavigationData.serializer())

        // Only an explicit false flag makes live capture optional.
        isLiveCaptureOptional = navigationData.proofOfAddress.useLiveCaptureOnly == false
        // BACK only on a second-side pass; otherwise null, which navigateToStage sends to the
        // front scanner.
        documentSide = if (navigationData.isSecondSide == true) DocumentSide.BACK else null

        val country = navigationData.selectedCountry
        // The document type must already be set by earlier screens, or the !! throws during
        // construction.
        val documentType = navigationData.proofOfAddressDocumentType!!.toDocumentKind()
        schemeResultFlow(ResolveDocumentSchemeUseCase(RepositoryModule.supportedDocumentsRepository), documentType, country)
            .onEach(ProofOfAddressResultCollector(this@PoaCaptureViewModel))
            .launchIn(viewModelScope)

        // The stage is set once per view model creation, not on each navigateToStage call.
        setStage(AnalyticsStage.POA_CAPTURE_GUIDANCE)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    /**
     * The chosen capture source rides along in a copy of the saved navigation data, so every other
     * field reaches the next screen unchanged.
     */
    fun navigateToStage(stage: CaptureSource) {
        val data = SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
            .copy(
                resultImageSource = stage,
            )
        // A picked file is already stored, so the guidance routing goes on to its quality check;
        // the camera needs its permission first.
        if (stage == CaptureSource.DISK) {
            ProofOfAddressNavigation.navigateByGuidance(navHostController(), data)
        } else if (!DeviceUtils.isCameraPermissionGranted()) {
            // Permission is checked before the side, so a camera route without permission always
            // lands on the permission screen whatever documentSide holds.
            ProofOfAddressPermissionCamera.INSTANCE.navigateToProofOfAddress(navHostController(), data)
        } else if (documentSide == DocumentSide.BACK) {
            ProofOfAddressScannerBackDestination.INSTANCE.navigateToProofOfAddress(navHostController(), data)
        } else {
            // Any side other than BACK, including null, goes to the front scanner.
            ProofOfAddressScannerFront.INSTANCE.navigateToProofOfAddress(navHostController(), data)
        }
    }
}
