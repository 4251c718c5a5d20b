/*
 * Supplies the permission screen destination's content: the camera permission view, whatever the
 * back stack entry holds.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

object PermissionScreenContent {
    val instance: @Composable (NavBackStackEntry) -> Unit = { PermissionCameraScreenView() }
}
