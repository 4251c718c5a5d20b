/*
 * Composable route entry for the document form route that also draws DocumentScannerView, leaving
 * the back-stack entry unread.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerView

internal object DocumentFormLambda {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DocumentScannerView()
    }
}
