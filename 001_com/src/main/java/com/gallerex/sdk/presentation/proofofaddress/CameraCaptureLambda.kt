/*
 * Handler for live camera capture in the proof-of-address stage that records the capture method
 * and then moves the view model on to the camera stage.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource

internal class CameraCaptureLambda(private val viewModel: PoaCaptureViewModel) : () -> Unit {
    override fun invoke() {
        (UseCaseProvider.proofOfAddressStageUseCases.value.getProofOfAddressCaptureMethod.sdkResultRepository as DocumentSessionRepository).captureMethod = "live"
        // The method is stored first, so it is already set when navigation starts.
        viewModel.navigateToStage(CaptureSource.CAMERA)
    }
}
