/*
 * A composable that only forwards the view model to DocumentCaptureSurfaceContent, with no state
 * or layout of its own.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel

@Composable
internal fun DocumentViewModelUpdateLambda(viewModel: DocumentCaptureViewModel) {
    DocumentCaptureSurfaceContent(viewModel = viewModel)
}
