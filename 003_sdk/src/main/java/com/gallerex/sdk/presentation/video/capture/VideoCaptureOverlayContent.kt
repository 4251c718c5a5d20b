/*
 * Composable wrapper that renders VideoViewfinder with the box scope, callbacks, UI state and view
 * model captured at construction. Because these values are fixed per instance, showing newer
 * capture state needs a new instance built with that state.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.SelfieVideoCameraViewData
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

class VideoCaptureOverlayContent(
    private val boxScope: BoxScope,
    private val callbacks: SelfieVideoCameraViewData,
    private val captureState: SelfieVideoCaptureUiState,
    private val viewModel: SelfieVideoCaptureViewModel,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        VideoViewfinder(
            scope = boxScope,
            callbacks = callbacks,
            captureState = captureState,
            viewModel = viewModel
        )
    }
}
