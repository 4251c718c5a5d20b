/*
 * Composable destination body that shows the combined document and country selector view when its
 * route is entered.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.document.DocumentAndCountrySelectorView

internal val DocumentIntroComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    DocumentAndCountrySelectorView()
}
