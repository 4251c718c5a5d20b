/*
 * Composable route entry for document review that draws the same DocumentQualityCheckerView,
 * without reading the back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentQualityCheckerView

internal object DocumentReviewLambda {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DocumentQualityCheckerView()
    }
}
