/*
 * Composable destination body that renders the document country selector view whenever its route
 * is shown.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentCountrySelectorView

internal val DocumentUploadComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    DocumentCountrySelectorView()
}
