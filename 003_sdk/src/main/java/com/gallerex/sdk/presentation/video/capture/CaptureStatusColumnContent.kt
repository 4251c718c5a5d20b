/*
 * Shows the guidance block for a UI state fixed at construction. Newer state only appears if a new
 * instance is built.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

internal class CaptureStatusColumnContent(
    private val columnScope: ColumnScope,
    private val uiState: SelfieVideoCaptureUiState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(columnScope){
            VideoGuidanceBlock(uiState = uiState)
        }
    }
}
