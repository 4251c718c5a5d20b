/*
 * Starts the result launcher after a selection, but only when the device has a camera.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

class PermissionResultHandler(
    private val launcher: ManagedActivityResultLauncher<Unit, Uri?>
) : Function1<String, Unit> {
    override fun invoke(selected: String) {
        // The selected string is ignored, and on a device without a camera nothing happens.
        if (DeviceUtils.isCameraAvailable()) {
            launcher.launch(Unit)
        }
    }
}
