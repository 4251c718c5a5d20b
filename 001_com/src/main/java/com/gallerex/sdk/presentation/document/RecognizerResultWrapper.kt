/*
 * Shows the scan result toast for a recognizer state and index, either of which may be null.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

internal class RecognizerResultWrapper(private val recognizerResult: ImageRecognizerState?, private val index : Int?) {
    @Composable
    fun Content() {
        DocumentScanResultToast(recognizerResult, index)
    }
}
