/*
 * Holds a view mode, recognizer state and overlay flag, and renders ViewFinder with them whenever
 * invoked from a composable.
 */
package com.gallerex.sdk.presentation.common.camera

import androidx.compose.runtime.Composable

import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState

class ViewFinderScopeUpdate(
    private val viewMode: CameraViewMode,
    private val recognizer: RecognizerState,
    private val showOverlay: Boolean
) {
    @Composable
    operator fun invoke() {
        ViewFinder(viewMode, recognizer, showOverlay)
    }
}
