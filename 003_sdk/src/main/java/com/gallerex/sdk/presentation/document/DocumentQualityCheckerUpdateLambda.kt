/*
 * Composable callable that renders DocumentQualityCheckerView, taking no arguments or state.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

class DocumentQualityCheckerUpdateLambda {
    @Composable
    operator fun invoke() {
        DocumentQualityCheckerView()
    }
}
