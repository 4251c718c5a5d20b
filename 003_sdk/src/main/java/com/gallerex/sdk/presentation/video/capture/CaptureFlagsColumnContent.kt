/*
 * Renders the action controls in a column. The UI state is read from a State holder on every
 * invocation, so controls follow state changes without a new instance. The view model and both
 * display flags are fixed at construction and passed straight through.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

internal class CaptureFlagsColumnContent(
    private val viewModel: SelfieVideoCaptureViewModel,
    private val showOverlay: Boolean,
    private val showHint: Boolean,
    private val uiStateHolder: State<SelfieVideoCaptureUiState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        with(scope){
            VideoActions(
                uiState = uiStateHolder.value,
                viewModel = viewModel,
                showOverlay = showOverlay,
                showHint = showHint
            )
        }
    }
}
