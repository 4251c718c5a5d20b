package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.documentcheckloading.DocumentCheckLoadingScreen

/**
 * Composed content for [DocumentCheckLoadingScreen].
 */
val DocumentCheckLoadingContent: @Composable (NavBackStackEntry) -> Unit = {
    DocumentCheckLoadingScreen(null, null, null)
}
