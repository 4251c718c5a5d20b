/*
 * Navigation destination content that shows the document scanner capture guidance view for the
 * back-stack entry it is given.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView

internal val DocumentCaptureComposableA: @Composable (NavBackStackEntry) -> Unit = { entry ->
    DocumentScannerCaptureGuidanceView()
}
