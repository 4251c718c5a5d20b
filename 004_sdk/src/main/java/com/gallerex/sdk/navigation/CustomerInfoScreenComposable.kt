/*
 * Navigation destination that shows CustomerInfoScreen's content with a null argument. The back
 * stack entry is ignored, so no route data reaches the screen.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.customerinfo.CustomerInfoScreen

internal object CustomerInfoScreenComposable {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        CustomerInfoScreen.Content(null)
    }
}
