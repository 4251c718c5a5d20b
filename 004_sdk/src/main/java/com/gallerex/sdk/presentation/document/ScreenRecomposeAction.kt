/*
 * Renders DocumentScannerView as composable content when invoked.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable

class ScreenRecomposeAction() {
    @Composable
    operator fun invoke() {
        DocumentScannerView()
    }
}
