/*
 * Composable function object that renders LocalCheckingError with a captured recognizer state and
 * document name string id.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

internal class DocumentRecognizerRecompose(
    private val recognizer: ImageRecognizerState,
    private val value: Int?,
    private val flags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The nullable value is passed straight through as documentNameStringId.
        LocalCheckingError(
            recognizerState = recognizer,
            documentNameStringId = value,
        )
    }
}
