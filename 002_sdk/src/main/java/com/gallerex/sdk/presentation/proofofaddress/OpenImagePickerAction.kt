/*
 * Records the upload capture method before launching the image picker, which takes no input.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.activity.compose.ManagedActivityResultLauncher
import com.gallerex.sdk.di.AppDependencies

internal class OpenImagePickerAction(private val imagePickerLauncher: ManagedActivityResultLauncher<Unit, Any?>) {
    operator fun invoke() {
        AppDependencies.addressCaptureUseCases.captureMethodUseCase("upload")
        imagePickerLauncher.launch(Unit)
    }
}
