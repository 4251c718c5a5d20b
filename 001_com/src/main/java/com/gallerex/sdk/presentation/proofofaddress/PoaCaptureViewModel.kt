package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.ProofOfAddressLicenceBackGuidanceDestination
import com.gallerex.sdk.navigation.ProofOfAddressLicenceFrontGuidanceDestination
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.toNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Holds the proof-of-address capture choice screen: it resolves the document scheme for the chosen
 * country and type, then forwards to the front or back licence guidance.
 */
class PoaCaptureViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val isLiveCaptureOptional: Boolean

    var documentSide: DocumentSide?

    init {
        val navigationData = this.savedStateHandle.toNavigationData(ProofOfAddressStageNavigationData.serializer())

        // A null setting counts as live capture not optional, because only an explicit false makes
        // the upload path optional.
        isLiveCaptureOptional = navigationData.stageSettings.useLiveCaptureOnly == false
        // A null or false flag means the first side, which leaves documentSide null rather than
        // FRONT.
        documentSide = if (navigationData.isSecondSide == true) DocumentSide.BACK else null

        val country = navigationData.selectedCountry
        val documentType = toRemoteDocumentType(navigationData.proofOfAddressDocumentType)
        // Loading, success and error each map onto one state update; the collection is cancelled
        // with viewModelScope when the screen goes away.
        UseCaseProvider.documentCaptureUseCases.value.resolveDocumentScheme(documentType, country)
            .onEach { resource ->
                when (resource) {
                    is LoadingState -> updateState(loading = true)

                    is SuccessResult<*> -> updateState(loading = false, data = resource.data)

                    is ErrorResult -> updateState(loading = false, error = resource.error)
                }
            }
            .launchIn(viewModelScope)

        setStage(AnalyticsStage.POA_CAPTURE_GUIDANCE)
        // Marks the current task as active so TaskThrottle sees this stage as in use.
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    /**
     * The chosen capture source rides along in a copy of the saved navigation data, so every other
     * field reaches the guidance screen unchanged.
     */
    fun navigateToStage(stage: CaptureSource) {
        if (documentSide == DocumentSide.BACK) {
            ProofOfAddressLicenceBackGuidanceDestination.navigate(
                navHostController = navHostController(),
                proofOfAddressStageNavigationData = savedStateHandle.toNavigationData(ProofOfAddressStageNavigationData.serializer())
                    .copy(
                        resultImageSource = stage,
                    ),
            )
        } else {
            // Any side other than BACK, including null, goes to the front guidance.
            ProofOfAddressLicenceFrontGuidanceDestination.navigate(
                navHostController = navHostController(),
                proofOfAddressStageNavigationData = savedStateHandle.toNavigationData(ProofOfAddressStageNavigationData.serializer())
                    .copy(
                        resultImageSource = stage,
                    ),
            )
        }
    }
}
