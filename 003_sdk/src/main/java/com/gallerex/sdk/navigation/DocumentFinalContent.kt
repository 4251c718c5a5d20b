package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentAndCountrySelectorView

/**
 * Composed content for [DocumentAndCountrySelectorView].
 */
val DocumentFinalContent: @Composable (NavBackStackEntry) -> Unit = {
    DocumentAndCountrySelectorView()
}
