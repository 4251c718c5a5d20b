package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.common.camera.hasSupportedCamera

private suspend fun SelfiePhotoViewModel.CheckSelfieCameraPermission() {
    // Scanning needs both a supported selfie camera and an ML assistant flag of exactly true; a
    // null flag counts as false.
    isScanning = if (hasSupportedCamera(AppContextHolder.getAppContext(), ScannerMode.SELFIE_PHOTO)) {
        SelfiePhotoViewModel.getNavigationData(savedStateHandle).selfiePhoto.isMLAssistantEnabled() == true
    } else false
}
