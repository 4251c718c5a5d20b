/*
 * Destination content that ignores its back-stack entry and shows the document ID screen with both
 * arguments null.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentIdScreen

val DocumentScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    DocumentIdScreen(null, null)
}
