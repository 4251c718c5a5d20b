/*
 * Decodes the navigation data once in init. From it, the view model decides whether upload is
 * allowed and which document side is being captured, starts collecting the document capture flow
 * for the document type and country, and records guidance-screen analytics. navigateToCapture
 * later decodes the data again from savedStateHandle, stores the chosen capture method in a copy,
 * and navigates to the back or front guidance depending on documentSide. Because documentSide is a
 * var, changing it after init changes which guidance screen opens.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.common.toRemoteDocumentType
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.CaptureMethod
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.ProofOfAddressDocumentBackCaptureGuidance
import com.gallerex.sdk.navigation.ProofOfAddressDocumentFrontCaptureGuidance
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProofOfAddressCaptureViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * True only when useLiveCaptureOnly compares equal to false, so true, or null if the flag is
     * nullable, disables upload.
     */
    val allowsUpload: Boolean
    var documentSide: DocumentSide? = null

    init {
        val data = NavDataDecoder.decode(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
        allowsUpload = data.stage.useLiveCaptureOnly == false
        // If isBackSide is false or null, documentSide stays null, and navigateToCapture treats
        // that as the front side.
        if (data.isBackSide == true) {
            documentSide = DocumentSide.BACK
        }
        val countryCode = data.country
        val remoteDocumentType = data.documentType.toRemoteDocumentType()
        // Each emission is handled by ProofOfAddressCaptureDocumentLambda, and launchIn on
        // viewModelScope cancels collection when the view model is cleared.
        AppDependencies.captureUseCases.documentCaptureUseCase.getDocumentCaptureFlow(
            remoteDocumentType,
            countryCode
        ).onEach(ProofOfAddressCaptureDocumentLambda(this, null)).launchIn(viewModelScope)

        registerScreen(AnalyticsEventType.POA_CAPTURE_GUIDANCE)
        // The session is registered after the screen event, using the navigator's session id
        // converted to text.
        AnalyticsRegistry.registerSession(StageNavigator.sessionId.toString())
    }

    /**
     * The data is decoded again on each call rather than kept from init, so the current saved
     * state is used with only captureMethod replaced.
     */
    fun navigateToCapture(cameraMode: CaptureMethod) {
        if (documentSide == DocumentSide.BACK) {
            val navController = BaseViewModel.navController
            val currentData = NavDataDecoder.decode(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
            val navData = currentData.copy(captureMethod = cameraMode)
            ProofOfAddressDocumentBackCaptureGuidance.navigate(
                navController,
                navData
            )
        } else {
            val navController = BaseViewModel.navController
            val currentData = NavDataDecoder.decode(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
            val navData = currentData.copy(captureMethod = cameraMode)
            ProofOfAddressDocumentFrontCaptureGuidance.navigate(
                navController,
                navData
            )
        }
    }

    companion object{
        /**
         * Held in the companion object, so one value is shared by every instance.
         */
        var sequence : Int = 0;
    }
}
