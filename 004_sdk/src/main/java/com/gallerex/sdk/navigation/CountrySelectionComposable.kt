/*
 * Navigation destination that shows CountryPickerScreen's content. The back stack entry is
 * ignored, so the picker gets no route arguments.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.common.country.CountryPickerScreen

internal object CountrySelectionComposable {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        CountryPickerScreen.Content()
    }
}
