/*
 * Renders the selfie video capture box: the viewfinder built from the layout host, current UI
 * state and view model, and a warm-up cover over it until the feed plays. Reading the UI state
 * through a State holder inside invoke makes Compose recompose this content whenever the held
 * value changes.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.video.SelfieVideoCameraViewData
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

internal class CaptureBoxContent(
    private val layoutHost: SelfieVideoCameraViewData,
    private val viewModel: SelfieVideoCaptureViewModel,
    private val uiStateHolder: State<SelfieVideoCaptureUiState>
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        with(scope){
            VideoViewfinder(
                layoutSource = layoutHost,
                uiState = uiStateHolder.value,
                viewModel = viewModel
            )
            // The cover is emitted after the viewfinder in the same box, so it draws on top while
            // feedPlaying is false and drops out once it becomes true.
            if (!uiStateHolder.value.feedPlaying) VideoWarmUpCover()
        }
    }
}
