/*
 * Navigation content that renders DocumentGuidanceContent for a back stack entry and ignores the
 * entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentGuidanceContent

val DocumentScreenContent: @Composable (NavBackStackEntry) -> Unit = {
    DocumentGuidanceContent()
}
