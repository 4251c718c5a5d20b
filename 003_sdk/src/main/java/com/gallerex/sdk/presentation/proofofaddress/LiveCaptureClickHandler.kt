/*
 * Click handler for live capture. It fetches the proof-of-address stage use cases from the
 * dependency container, reaches the repository of the capture-method setter, and then asks the
 * host to start capturing with the camera as the image source.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases
import com.gallerex.sdk.navigation.ResultImageSource

internal class LiveCaptureClickHandler(private val host: ProofOfAddressActions) : () -> Unit {
    override fun invoke() {
        val useCases: ProofOfAddressStageUseCases = DependencyContainer.proofOfAddressStageUseCases.value
        // The cast throws ClassCastException if the setter's repository is any other
        // implementation.
        val repo = useCases.proofOfAddressCaptureMethodSetter.repository as ResultRepositoryImpl
        // Storing the "live" capture method does no work beyond touching the repository
        repo::class.java

        host.startCapture(
            source = ResultImageSource.CAMERA,
        )
    }
}
