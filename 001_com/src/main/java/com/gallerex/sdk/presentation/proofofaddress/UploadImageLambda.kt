/*
 * Handler for the upload option of the proof-of-address stage that records "upload" as the capture
 * method and then opens the image picker, with no navigation of its own.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider

internal class UploadImageLambda(
    viewModel: PoaCaptureViewModel,
    private val imagePickerLauncher: ManagedActivityResultLauncher<Unit, Uri?>
) : () -> Unit {
    override fun invoke() {
        (UseCaseProvider.proofOfAddressStageUseCases.value.getProofOfAddressCaptureMethod.sdkResultRepository as DocumentSessionRepository).captureMethod = "upload"
        // The method is stored before launch, so it stays set even if the picker returns no image.
        imagePickerLauncher.launch(Unit)
    }
}
