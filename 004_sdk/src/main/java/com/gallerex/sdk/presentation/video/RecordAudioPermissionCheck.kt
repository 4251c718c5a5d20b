/*
 * Chooses the next selfie-video screen from the microphone permission and the camera state, then
 * navigates there with the stage's navigation data. Because it implements () -> Unit, an instance
 * can be passed wherever a plain callback is expected.
 */
package com.gallerex.sdk.presentation.video

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.navigation.SelfieVideoPermissionCamera
import com.gallerex.sdk.navigation.SelfieVideoPermissionMic
import com.gallerex.sdk.navigation.SelfieVideoScanner
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

internal class RecordAudioPermissionCheck(
    private val viewModel: SelfieVideoStageViewModel
) : () -> Unit {
    override fun invoke() {
        val navHostController = BaseViewModel.navHostController()
        val navigationData = viewModel.navigationData
        when {
            // Without RECORD_AUDIO the mic permission screen opens. With it, the camera permission
            // screen opens unless DeviceUtils.isCameraBlocked() is true, in which case the scanner
            // opens.
            ContextCompat.checkSelfPermission(
                AppContextProvider.context(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED -> {
                if (!DeviceUtils.isCameraBlocked()) {
                    SelfieVideoPermissionCamera.instance
                } else {
                    SelfieVideoScanner.instance
                }
            }

            else -> {
                SelfieVideoPermissionMic.instance
            }
        }.navigate(
            navHostController = navHostController,
            selfieVideoStageNavigationData = navigationData
        )
    }
}
