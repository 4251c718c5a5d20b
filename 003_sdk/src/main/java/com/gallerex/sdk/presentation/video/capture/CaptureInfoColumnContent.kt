/*
 * Shows the guidance block for a UI state captured at construction. The state is a plain value,
 * not State, so newer state needs a new instance.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

internal class CaptureInfoColumnContent(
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
