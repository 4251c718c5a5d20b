/*
 * Navigation callback that sends the view model's selfie video stage data to one of two routes on
 * the shared BaseViewModel.navController.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.SelfieVideoPermissionCamera
import com.gallerex.sdk.navigation.SelfieVideoScanner
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

internal class NavigateToSelfieVideoAction(private val viewModel: SelfieVideoPermissionViewModel) :
    () -> Unit {
    override fun invoke() {
        val stage = viewModel.selfieVideoStageData
        // The camera check picks the route: false goes to SelfieVideoPermissionCamera and true
        // goes to SelfieVideoScanner, and both receive the same stage data.
        if (!DeviceUtils.isCameraAvailable()) {
            SelfieVideoPermissionCamera.instance
        } else {
            SelfieVideoScanner.instance
        }.navigate(BaseViewModel.navController, stage)
    }
}
