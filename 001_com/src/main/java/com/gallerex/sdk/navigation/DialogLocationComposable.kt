/*
 * Wraps route content in a new composable lambda that passes the back stack entry to it unchanged.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal fun DialogLocationComposable(
    composableLambda: @Composable (NavBackStackEntry) -> Unit,
): @Composable (NavBackStackEntry) -> Unit = {
    composableLambda.invoke(it)
}
