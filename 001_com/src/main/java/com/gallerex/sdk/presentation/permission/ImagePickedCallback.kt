/*
 * Receives the Uri picked from disk and hands the decoded image to the permission view model.
 */
package com.gallerex.sdk.presentation.permission

import android.net.Uri
import com.gallerex.sdk.appContext
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.decodeScaledBitmap

internal class ImagePickedCallback(private val viewModel: PermissionViewModel) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // A null Uri, for example when the picker is dismissed, shows the NoDiskAccess error and
        // skips decoding and navigation.
        if (uri == null) {
            viewModel.showError(error = CommonError(errorCode = GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk"))
        } else {
            // Any exception from decoding, storing or navigating lands in the catch below, so a
            // selfie-video stage, whose navigation throws UnsupportedOperationException, also
            // shows this disk error.
            try {
                val bmp = decodeScaledBitmap(appContext, uri)
                viewModel.setCapturedBitmap(bmp)
                viewModel.navigateToNextStage()
            }catch (e: Exception) {
                viewModel.showError(error = CommonError(errorCode = GalleRexErrorCode.NoDiskAccess, errorMessage = "cant load image from disk"))
            }
        }
        // Both flags are reset on every outcome, whether the image loaded or failed.
        viewModel.allPermissionsGranted.value = false
        viewModel.showRationaleDialog.value = false
    }
}
