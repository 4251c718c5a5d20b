/*
 * Renders DocumentCheckLoadingScreen, imported under the DocumentCheckLoadingContent alias, with
 * three null arguments, ignoring the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.documentcheckloading.DocumentCheckLoadingScreen as DocumentCheckLoadingContent

val documentCheckLoadingLambda: @Composable (NavBackStackEntry) -> Unit = {
    DocumentCheckLoadingContent(null, null, null)
}
