package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Binds the destination content to the back stack entry it is shown for.
internal fun screenLocationContent(
    content: @Composable (NavBackStackEntry) -> Unit,
    backStackEntry: NavBackStackEntry,
): @Composable () -> Unit = { content(backStackEntry) }
