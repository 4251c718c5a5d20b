package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

/**
 * Nav host entry that shows the camera permission screen.
 */
val NavHostLambda9: @Composable (NavBackStackEntry) -> Unit = {
    PermissionCameraScreenView()
}
