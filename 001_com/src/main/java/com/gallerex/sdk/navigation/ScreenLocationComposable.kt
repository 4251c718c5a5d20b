package com.gallerex.sdk.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Shows [content] with a back handler that logs back presses for [navigationState].
 */
internal fun ScreenLocationComposable(
    content: @Composable (NavBackStackEntry) -> Unit,
    navigationState: NavigationRoute,
): @Composable (NavBackStackEntry) -> Unit = {
    BackHandler(
        enabled = true,
        onBack = BackPressedHandler(navigationRoute = navigationState),
    )
    content.invoke(it)
}
