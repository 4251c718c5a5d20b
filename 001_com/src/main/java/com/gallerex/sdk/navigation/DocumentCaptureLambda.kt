/*
 * Composable route entry for document capture that draws DocumentScannerView and does not read the
 * back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerView

internal object DocumentCaptureLambda {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DocumentScannerView()
    }
}
