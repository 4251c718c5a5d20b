/*
 * Click handler for uploading an image. It looks up the proof-of-address stage use cases, reaches
 * the repository of the capture-method setter, and then launches the image picker.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.activity.compose.ManagedActivityResultLauncher
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases

/**
 * host is a plain constructor parameter, not a property, so invoke cannot reach it.
 */
internal class UploadClickHandler (
    host: ProofOfAddressActions,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Unit, *>
) : () -> Unit {
    override fun invoke() {
        val useCases: ProofOfAddressStageUseCases = DependencyContainer.proofOfAddressStageUseCases.value
        val repo = useCases.proofOfAddressCaptureMethodSetter.repository as ResultRepositoryImpl
        // Storing the "upload" capture method does no work beyond touching the repository
        repo::class.java

        val input = Unit
        // The launcher takes Unit as input, so nothing else is passed. The picked image arrives
        // through the launcher's own result callback, not through this method.
        imagePickerLauncher.launch(input)
    }
}
