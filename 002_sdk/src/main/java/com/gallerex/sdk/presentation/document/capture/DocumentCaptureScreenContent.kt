/*
 * Stores the capture UI state, its callbacks, a review flag and a CaptureCallbacks value, then
 * renders DocumentCaptureScreen with all four when invoked as a composable.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.document.DocumentCaptureCallbacks
import com.gallerex.sdk.presentation.document.DocumentCaptureUiState

internal class DocumentCaptureScreenContent(
    private val documentState: DocumentCaptureUiState,
    private val callbacks: DocumentCaptureCallbacks,
    private val isReviewing: Boolean,
    private val uiConfig: CaptureCallbacks,
) {
    @Composable
    operator fun invoke() {
        DocumentCaptureScreen(
            documentState = documentState,
            callbacks = callbacks,
            isReviewing = isReviewing,
            uiConfig = uiConfig,
        )
    }
}
