/*
 * Shows the selfie camera view only when a scanner mediator exists, wiring view-data fields and
 * the view model into it.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.CameraView

@Composable
fun BoxScope.SelfieCameraContent(
    cameraState: SelfiePhotoCameraViewData?,
    screenState: ScreenState,
    actions: SelfiePhotoViewModel
) {
    // The camera is only shown once a scanner mediator is available
    cameraState?.scannerMediator?.let {
        // Torch follows showInstructions, preview follows showManualCaptureButton and permission
        // follows screenState.isLoading; dismissing permission uses PopBackStackAction on the view
        // model.
        CameraView(
            imageAnalyzingResult = cameraState.imageAnalyzingResult,
            showTorch = cameraState.showInstructions,
            showPreview = cameraState.showManualCaptureButton,
            onPermissionDismissed = PopBackStackAction(actions),
            allowPermission = screenState.isLoading,
            scannerMediator = it
        )
    }
}
