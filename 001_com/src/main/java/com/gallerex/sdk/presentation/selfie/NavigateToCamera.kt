/*
 * Callable that opens the camera flow from the selfie stage. It sends the user to the scanner when
 * camera permission is already granted, or to the permission screen otherwise.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.SelfiePhotoScannerDestination
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SelfieTypePermissionCamera
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

internal class NavigateToCamera(
    private val viewModel: SelfieStageViewModel
) : () -> Unit {
    override fun invoke() {
        // Permission is read at each invocation, not at construction, so one instance follows
        // grants made between calls.
        val destination =
            if (DeviceUtils.isCameraPermissionGranted()) {
                SelfiePhotoScannerDestination.INSTANCE
            } else {
                SelfieTypePermissionCamera.INSTANCE
            }
        // Both destinations get the same data: the stage's selfie photo and CAMERA as the result
        // source.
        destination.navigate(
            viewModel.navController(),
            SelfiePhotoStageNavigationData(
                selfiePhoto = viewModel.navigationData.selfiePhoto,
                resultImageSource = CaptureSource.CAMERA
            )
        )
    }
}
