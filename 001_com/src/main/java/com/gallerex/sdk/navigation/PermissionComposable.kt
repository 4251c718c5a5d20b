/*
 * Composable destination body that shows the camera permission screen view for a navigation
 * back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

internal val PermissionComposable: @Composable (NavBackStackEntry) -> Unit = { entry ->
    PermissionCameraScreenView()
}
