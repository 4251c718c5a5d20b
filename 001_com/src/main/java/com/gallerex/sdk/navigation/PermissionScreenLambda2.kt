/*
 * Composable route entry that draws the camera permission screen, PermissionCameraScreenView,
 * without reading the back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

internal object PermissionScreenLambda2 {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        PermissionCameraScreenView()
    }
}
