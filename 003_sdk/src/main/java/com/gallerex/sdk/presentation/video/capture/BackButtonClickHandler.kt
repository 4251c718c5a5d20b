package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

/**
 * Forwards a back button click to the view model.
 */
internal class BackButtonClickHandler(
    private val viewModel: SelfieVideoCaptureViewModel
) : () -> Unit {
    /**
     * Holds no logic of its own; any back handling lives in the view model.
     */
    override fun invoke() {
        viewModel.onBackButtonClick()
    }
}
