package com.gallerex.sdk.presentation.common.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gallerex.sdk.appContext

/** Camera checks the navigation makes before opening a scanner. */
object DeviceUtils {
    /**
     * Any camera counts, front or back.
     */
    fun isCameraAvailable(): Boolean =
        appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /**
     * Checked on every call, so a permission granted or revoked mid-session is seen.
     */
    fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** The camera permission is not granted. */
    fun isCameraBlocked(): Boolean = !isCameraPermissionGranted()
}
