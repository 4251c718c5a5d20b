package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentScannerCaptureGuidanceView

/**
 * Composed content for [DocumentScannerCaptureGuidanceView].
 */
val DocumentReviewContent: @Composable (NavBackStackEntry) -> Unit = {
    DocumentScannerCaptureGuidanceView()
}
