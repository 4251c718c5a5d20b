/*
 * Composable destination body that displays the document selector view for a navigation back-stack
 * entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentSelectorView

internal val DocumentResultComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    DocumentSelectorView()
}
