/*
 * Answers permission questions for the camera flows and recomputes each one on every read: whether
 * the camera is granted through the SDK context, which image-read permission fits this OS version,
 * and each view mode's permission status.
 */
package com.gallerex.sdk.presentation.common.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.gallerex.sdk.AppContextProvider as SdkContextProvider
import com.gallerex.sdk.common.permission.PermissionStatus
import com.gallerex.sdk.presentation.common.camera.CameraViewMode

val hasCameraPermission: Boolean
    get() = ContextCompat.checkSelfPermission(
        SdkContextProvider.getContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

val mediaImagesPermission
    get() = when {
        // API 33 (Tiramisu) and newer replace the storage read with a per-media-type images
        // permission.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }

 fun CameraViewMode.toPermissionStatus() = when (this) {
    CameraViewMode.PROOF_OF_ADDRESS_SCANNER -> PermissionStatus.Capture
    else -> PermissionStatus.Default
}
