/*
 * When invoked as a callback, it casts the capture-method repository to ResultRepositoryImpl, then
 * asks the host picker to select the camera as image source.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.ResultImageSource

/**
 * Selects live camera capture.
 */
private class StartLiveCaptureLambda(private val host: ProofOfAddressSourcePicker) : () -> Unit {
    override fun invoke() {
        val captureMethodUseCase = DependencyContainer.groupedUseCasesH.captureMethodUseCase
        // "live" capture method; requires the local repository
        captureMethodUseCase.repository as ResultRepositoryImpl
        // A failed cast throws before this call, leaving the host's selection unchanged.
        host.selectImageSource(ResultImageSource.CAMERA)
    }
}
