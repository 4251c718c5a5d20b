/*
 * Returns a click handler that marks the capture method as "upload" in the session repository,
 * then starts the given activity-result launcher with no input.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.activity.compose.ManagedActivityResultLauncher
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider

fun UploadImageLambda2(
    launchButton: ManagedActivityResultLauncher<Unit, android.net.Uri?>
): () -> Unit = {
    (UseCaseProvider.proofOfAddressStageUseCases.value.getProofOfAddressCaptureMethod.sdkResultRepository as DocumentSessionRepository).captureMethod = "upload"
    launchButton.launch(Unit)
}
