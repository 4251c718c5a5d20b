/*
 * Composable callable that renders DocumentGuidanceContent, taking no arguments or state.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

class DocumentScreenUpdateLambda {
    @Composable
    operator fun invoke() {
        DocumentGuidanceContent()
    }
}
