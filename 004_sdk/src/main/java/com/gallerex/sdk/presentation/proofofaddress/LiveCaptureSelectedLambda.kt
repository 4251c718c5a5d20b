/*
 * Stores the capture method as the string "live" through the capture-method use case, then sets
 * the view model's method to CAMERA.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.CaptureMethod

class LiveCaptureSelectedLambda(
    private val viewModel: ProofOfAddressCaptureMethodViewModel
) : () -> Unit{
    override fun invoke() {
        AppDependencies.captureUseCases.captureMethodUseCase.saveCaptureMethod("live")
        viewModel.setCaptureMethod(CaptureMethod.CAMERA)
    }
}
