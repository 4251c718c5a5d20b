/*
 * Composes the whole video capture content for the view model given at construction, with nothing
 * added around it.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

internal class CaptureViewModelRecomposer(
    private val viewModel: SelfieVideoCaptureViewModel
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        VideoCaptureContent(viewModel = viewModel)
    }
}
