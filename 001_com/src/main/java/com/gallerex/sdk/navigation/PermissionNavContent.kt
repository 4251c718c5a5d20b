/*
 * Exposes the permission screen as one shared composable lambda taking a back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

// Navigation content that shows the camera permission screen
internal class PermissionNavContent {

    companion object {
        /**
         * The entry is ignored, so the screen gets no navigation arguments.
         */
        val content: @Composable (NavBackStackEntry) -> Unit = {
            PermissionCameraScreenView()
        }
    }
}
