package com.gallerex.sdk.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Wraps the content of a screen destination in the SDK screen container.
internal fun screenLocationHost(
    screen: NamedScreen,
    content: @Composable (NavBackStackEntry) -> Unit,
): @Composable (NavBackStackEntry) -> Unit = { entry ->
    // System back presses are consumed here and only logged.
    BackHandler(true, BackPressLogger(screen))
    SdkScreenContainer(screenLocationContent(content, entry))
}
