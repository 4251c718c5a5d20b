/*
 * Composes the full video capture content for the given view model, adding nothing around it.
 * Every call builds it from the same view model.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

internal class CaptureScreenFrame(private val viewModel: SelfieVideoCaptureViewModel) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VideoCaptureContent(
            viewModel = viewModel)
    }
}
