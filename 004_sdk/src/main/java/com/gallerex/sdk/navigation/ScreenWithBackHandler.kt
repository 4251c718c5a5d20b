/*
 * Wraps a route's screen content with a BackHandler whose callback is a ScreenBackPressHandler for
 * that route.
 */
package com.gallerex.sdk.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class ScreenWithBackHandler(
    val content: @Composable (NavBackStackEntry) -> Unit,
    val screen: Route,
) {

    // System back presses are intercepted and only logged.
    @Composable
    fun Content(entry: NavBackStackEntry) {
        // Because this is composed before the content, any BackHandler inside the content is
        // registered later and takes precedence over this one.
        BackHandler(
            onBack = ScreenBackPressHandler(screen),
        )
        content(entry)
    }


}
