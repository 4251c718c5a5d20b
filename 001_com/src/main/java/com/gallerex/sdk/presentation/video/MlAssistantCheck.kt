package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.parseNavData
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.common.camera.hasSupportedCamera

/**
 * Enables the ML assistant only when the device has a supported camera for selfie video
 * and the stage config turns the assistant on; otherwise it is disabled.
 */
internal suspend fun SelfieVideoViewModel.checkMlAssistant() {
    val context = AppContextHolder.appContext
    val cameraMode = ScannerMode.SELFIE_VIDEO

    val hasSupported = hasSupportedCamera(context, cameraMode)

    // The camera check runs first, so the saved navigation data is only read on devices with a
    // supported selfie video camera.
    mlAssistantEnabled = if (hasSupported) {
        val config = savedStateHandle
            .parseNavData(SelfieVideoStageNavigationData.serializer()) as SelfieVideoStageNavigationData
        // A null config flag counts as disabled; only an explicit true turns the assistant on.
        val mlAssistantEnabledFromConfig = config.selfieVideo.isMLAssistantEnabled == true

        mlAssistantEnabledFromConfig
    } else {
        false
    }
}
