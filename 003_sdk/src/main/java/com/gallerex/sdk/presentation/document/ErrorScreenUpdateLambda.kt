/*
 * Composable callable that renders MultiDocumentStageCaptureGuidanceView, taking no arguments or
 * state.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

class ErrorScreenUpdateLambda {
    @Composable
    operator fun invoke() {
        MultiDocumentStageCaptureGuidanceView()
    }
}
