/*
 * Adapts a navigation back-stack entry to the permission gate composable, which it renders without
 * reading the entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionGateScreen

internal object PermissionGateScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PermissionGateScreen()
    }
}
