/*
 * Supplies the document intro destination's content: the multi-document capture guidance view,
 * whatever the back stack entry holds.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.MultiDocumentStageCaptureGuidanceView

object DocumentIntroContent {
    val instance: @Composable (NavBackStackEntry) -> Unit = { MultiDocumentStageCaptureGuidanceView() }
}
