package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.country.UnsupportedCountryDialog

/**
 * Shows the unsupported-country dialog; the back-stack entry is not read.
 */
val NavHostLambda20: @Composable (NavBackStackEntry) -> Unit = {
    UnsupportedCountryDialog()
}
