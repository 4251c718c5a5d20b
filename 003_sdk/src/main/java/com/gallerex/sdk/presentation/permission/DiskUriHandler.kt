/*
 * Handles the Uri returned by the image picker for PermissionViewModel. A null Uri, or any
 * exception while loading, submitting or navigating, shows a NoDiskAccess error. Otherwise the
 * bitmap goes to the view model and navigation moves on. Both permission flags are cleared in
 * every case.
 */
package com.gallerex.sdk.presentation.permission

import android.net.Uri
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.disk.DiskPermissionLauncher
import com.gallerex.sdk.AppContextProvider

internal class DiskUriHandler(private val viewModel: PermissionViewModel) : (Uri?) -> Unit {
	override operator fun invoke(uri: Uri?) {
		with(viewModel) {
			if (uri == null) {
				_showError(
					error = CommonError(
						GalleRexErrorCode.NoDiskAccess,
						message = "cant load image from disk",
					),
				)
			} else {
					try {
						// proceedToNextStage runs only after the bitmap loads and is submitted.
						// For NavState data it throws, and the catch below turns that into the
						// same error.
						submitBitmap(DiskPermissionLauncher.loadBitmap(AppContextProvider.appContext(), uri))
						proceedToNextStage()
					} catch (_: Exception) {
						_showError(
							error = CommonError(
								GalleRexErrorCode.NoDiskAccess,
								message = "cant load image from disk",
							),
						)
					}
			}
			// The picker has returned, so both permission flags are reset
			_grantedFlow.value = false
			_rationaleFlow.value = false
		}
	}
}
