/*
 * Navigation destination whose composable invoke draws PermissionCameraScreenView, passing it
 * nothing from the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

internal object PermissionScreenDestination {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PermissionCameraScreenView()
    }
}
