package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.CaptureSource

/**
 * Records "live" as the capture method, then navigates using the camera as image source.
 */
fun LiveCaptureLambda(
   controller: ProofOfAddressDocumentViewModel
): () -> Unit = {
    UseCaseProvider.proofOfAddressStageUseCases.value.saveCaptureMethod("live")
    controller.navigateFromImageSource(resultImageSource = CaptureSource.CAMERA)
}
