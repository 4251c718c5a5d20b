/*
 * Returns a click handler that first records "live" as the capture method in the shared
 * DocumentSessionRepository, then navigates the controller with CAMERA as the image source.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource

fun LiveCaptureLambda(
   controller: ProofOfAddressDocumentViewModel
): () -> Unit = {
    (UseCaseProvider.proofOfAddressStageUseCases.value.getProofOfAddressCaptureMethod.sdkResultRepository as DocumentSessionRepository).captureMethod = "live"
    controller.navigateFromImageSource(resultImageSource = CaptureSource.CAMERA)
}
