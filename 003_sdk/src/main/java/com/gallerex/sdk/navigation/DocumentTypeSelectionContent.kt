/*
 * Renders DocumentScannerCaptureGuidanceView, the same view DocumentReviewContent shows, and
 * ignores the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView

val DocumentTypeSelectionContent: @Composable (NavBackStackEntry) -> Unit = {
    DocumentScannerCaptureGuidanceView()
}
