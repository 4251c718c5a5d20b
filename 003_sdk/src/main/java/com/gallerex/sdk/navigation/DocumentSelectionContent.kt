/*
 * Navigation content that renders DocumentSelectorView and takes nothing from the back stack entry
 * it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentSelectorView

val DocumentSelectionContent: @Composable (NavBackStackEntry) -> Unit = {
    DocumentSelectorView()
}
