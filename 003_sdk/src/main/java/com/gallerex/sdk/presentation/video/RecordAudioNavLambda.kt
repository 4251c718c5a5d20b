/*
 * Chooses the next selfie video screen when invoked. It goes to the microphone permission route if
 * RECORD_AUDIO is not granted, to the camera permission route if CaptureUtils reports audio as
 * unavailable, and otherwise to the scanner route. Each branch passes the view model's stageData
 * to the shared nav host controller.
 */
package com.gallerex.sdk.presentation.video

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.navigation.SelfieVideoPermissionCameraRoute
import com.gallerex.sdk.navigation.SelfieVideoPermissionMicRoute
import com.gallerex.sdk.navigation.SelfieVideoScannerRoute
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.CaptureUtils

internal class RecordAudioNavLambda(private val viewModel: SelfieVideoGuidanceViewModel) : () -> Unit {
    override fun invoke() {
        when {
            // The permission check comes first, so audio availability is only tested once
            // recording permission is granted.
            ContextCompat.checkSelfPermission(AppContextProvider.get(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED -> SelfieVideoPermissionMicRoute.navigate(
                BaseViewModel.navHostController(),
                viewModel.stageData
            )
            !CaptureUtils.isAudioAvailable() -> SelfieVideoPermissionCameraRoute.navigate(
                BaseViewModel.navHostController(),
                viewModel.stageData
            )
            else -> SelfieVideoScannerRoute.navigate(
                BaseViewModel.navHostController(),
                viewModel.stageData
            )
        }
    }
}
