/*
 * Shows the scan result toast for the given recognizer state by delegating to
 * DocumentScanResultToast.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

@Composable
internal fun RecognizerContentComposable(
    recognizer: ImageRecognizerState
) {
    DocumentScanResultToast(recognizer)
}
