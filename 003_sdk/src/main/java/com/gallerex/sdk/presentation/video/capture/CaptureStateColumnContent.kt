/*
 * Shows the guidance block in a column. The UI state is read from a State holder at each
 * invocation, so the block follows state changes while keeping the same instance.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

internal class CaptureStateColumnContent(
    private val uiStateHolder: State<SelfieVideoCaptureUiState>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        with(scope){
            VideoGuidanceBlock(uiState = uiStateHolder.value)
        }
    }
}
