/*
 * Supplies destination content that renders CountryScreen, ignoring the back stack entry it
 * receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.country.CountryScreen

val countryScreenContent: @Composable (NavBackStackEntry) -> Unit = {
    CountryScreen()
}
