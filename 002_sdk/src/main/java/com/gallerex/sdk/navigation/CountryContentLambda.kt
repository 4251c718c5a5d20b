/*
 * Destination body that ignores its back stack entry and renders CountryPickerContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val countryContentLambda: @Composable (NavBackStackEntry) -> Unit = {
    com.gallerex.sdk.presentation.common.country.CountryPickerContent()
}
