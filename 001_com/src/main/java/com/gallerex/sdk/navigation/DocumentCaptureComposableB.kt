/*
 * Composable navigation destination body that draws the document scanner capture guidance view for
 * a back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView

internal val DocumentCaptureComposableB: @Composable (NavBackStackEntry) -> Unit = { entry ->
    DocumentScannerCaptureGuidanceView()
}
