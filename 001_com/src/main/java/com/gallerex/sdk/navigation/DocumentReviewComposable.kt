/*
 * Composable destination body that draws the multi-document stage capture guidance view for a
 * back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.MultiDocumentStageCaptureGuidanceView

internal val DocumentReviewComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    MultiDocumentStageCaptureGuidanceView()
}
