/*
 * Supplies the document capture destination's content: the document scanner view, whatever the
 * back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerView

object DocumentCaptureContent {
    val instance: @Composable (NavBackStackEntry) -> Unit = { DocumentScannerView() }
}
