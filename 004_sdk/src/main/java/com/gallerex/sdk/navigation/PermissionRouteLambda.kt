/*
 * Supplies a composable navigation destination that ignores its back-stack entry and shows
 * PermissionScreen.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionScreen

internal object PermissionRouteLambda {
    val INSTANCE: @Composable (NavBackStackEntry) -> Unit = @Composable {
        PermissionScreen()
    }
}
