/*
 * Destination body that ignores its back stack entry and renders DocumentRetryContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentRetryContent

val documentScreenLambda: @Composable (NavBackStackEntry) -> Unit = {
    DocumentRetryContent()
}
