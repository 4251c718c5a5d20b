package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentQualityCheckerView

/**
 * Composed content for the back-side document quality checker route.
 */
val NavHostLambda2: @Composable (NavBackStackEntry) -> Unit = {
    DocumentQualityCheckerView()
}
