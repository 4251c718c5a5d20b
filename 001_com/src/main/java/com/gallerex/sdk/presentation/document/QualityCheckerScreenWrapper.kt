/*
 * Wraps DocumentQualityCheckerView as a class with a composable Content entry point.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

internal class QualityCheckerScreenWrapper {
    @Composable
    fun Content() {
        DocumentQualityCheckerView()
    }
}
