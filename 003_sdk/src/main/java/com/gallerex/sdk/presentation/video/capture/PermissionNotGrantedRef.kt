/*
 * Function object that pops the view model's navigation back stack, returning to the previous
 * destination.
 */
package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

/**
 * Permission not granted: navigate back
 */
internal class PermissionNotGrantedRef(
    private val viewModel: SelfieVideoCaptureViewModel,
) : () -> Unit {
    override fun invoke() {
        // The Boolean result of popBackStack is ignored.
        viewModel.navController().popBackStack()
    }
}
