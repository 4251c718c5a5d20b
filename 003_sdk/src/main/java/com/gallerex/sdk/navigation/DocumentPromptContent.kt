/*
 * Supplies the document prompt destination's content, which is the same document scanner view as
 * capture.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerView

object DocumentPromptContent {
    val instance: @Composable (NavBackStackEntry) -> Unit = { DocumentScannerView() }
}
