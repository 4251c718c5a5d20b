/*
 * A composable wrapper that hands the capture view model straight to DocumentCaptureContent.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel

@Composable
internal fun DocumentCaptureBody(viewModel: DocumentCaptureViewModel) {
    DocumentCaptureContent(viewModel = viewModel)
}
