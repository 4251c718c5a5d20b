package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

/**
 * Content of the selfie video capture screen; renders
 * [VideoCaptureContent] for the given view model.
 */
private class SelfieCaptureContent(
    private val viewModel: SelfieVideoCaptureViewModel,
) : @Composable () -> Unit {
    /**
     * Wraps the view model so the content can be passed as a composable lambda.
     */
    @Composable
    override fun invoke() {
        VideoCaptureContent(viewModel)
    }
}
