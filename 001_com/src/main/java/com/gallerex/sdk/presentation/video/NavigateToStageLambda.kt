/*
 * Chooses the next selfie-video screen from the current runtime permissions and navigates there
 * with the view model's arguments. Microphone permission is checked first through ContextCompat
 * against the app context, then camera permission through DeviceUtils. The first missing
 * permission selects its own permission screen, and only when both are granted does navigation go
 * to the scanner.
 */
package com.gallerex.sdk.presentation.video

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.navigation.SelfieVideoPermissionCameraDestination
import com.gallerex.sdk.navigation.SelfieVideoPermissionMicDestination
import com.gallerex.sdk.navigation.SelfieVideoScannerDestination
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

class NavigateToStageLambda(private val viewModel: SelfieVideoEntryViewModel) :
    (() -> Unit) {
    override operator fun invoke() {
        val navController = BaseViewModel.navController()

        val args = viewModel.args

        val appContext = AppContextHolder.appContext

        val hasPermission =
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED

        (when {
            // Branch order decides ties: with both audio and camera denied, the microphone screen
            // is chosen, and the camera check is never reached.
            !hasPermission -> SelfieVideoPermissionMicDestination.INSTANCE
            !DeviceUtils.isCameraPermissionGranted() -> SelfieVideoPermissionCameraDestination.INSTANCE
            else -> SelfieVideoScannerDestination.INSTANCE
        }).navigateToSelfieVideo(navController, args)
    }
}
