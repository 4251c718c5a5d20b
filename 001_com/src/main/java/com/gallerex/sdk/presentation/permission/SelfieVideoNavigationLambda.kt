/*
 * Chooses the next selfie-video screen from the device's camera permission, passing along the
 * stage data restored by the view model.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.SelfieVideoPermissionCameraDestination
import com.gallerex.sdk.navigation.SelfieVideoScannerDestination
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

class SelfieVideoNavigationLambda(private val viewModel: SelfieVideoPermissionViewModel) : () -> Unit {
    override fun invoke() {
        val selfieVideoStageData = viewModel.selfieVideoStageData
        val navController = BaseViewModel.navController()
        // Without camera permission the camera-permission destination is opened first; once it is
        // granted, navigation goes straight to the scanner.
        if (!DeviceUtils.isCameraPermissionGranted()) {
            SelfieVideoPermissionCameraDestination.INSTANCE.navigateToSelfieVideo(navController, selfieVideoStageData)
        } else {
            SelfieVideoScannerDestination.INSTANCE.navigateToSelfieVideo(navController, selfieVideoStageData)
        }
    }
}
