/*
 * Renders the action controls in a column for a UI state, view model and two flags, all fixed at
 * construction. Because it holds a plain state value rather than State, a changed UI state reaches
 * the controls only through a new instance.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

internal class ColumnContentRecomposer(
    private val columnScope: ColumnScope,
    private val uiState: SelfieVideoCaptureUiState,
    private val viewModel: SelfieVideoCaptureViewModel,
    private val showOverlay: Boolean,
    private val showHint: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(columnScope){
            VideoActions(
                uiState = uiState,
                viewModel = viewModel,
                showOverlay = showOverlay,
                showHint = showHint
            )
        }
    }
}
