/*
 * Decides whether selfie scanning starts, based on camera support and restored navigation data.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.common.camera.hasSupportedCamera

internal suspend fun SelfiePhotoViewModel.CheckSelfieCameraPermission() {
    isScanning = if (hasSupportedCamera(AppContextHolder.appContext, ScannerMode.SELFIE_PHOTO)) {
        // A null or false ML assistant flag gives false, and so does lacking a supported camera.
        SavedStateUtils.restoreState(savedStateHandle, SelfiePhotoStageNavigationData.serializer()).selfiePhoto.isMLAssistantEnabled == true
    } else false
}
