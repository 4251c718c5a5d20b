/*
 * Destination body that draws the same camera permission screen as PermissionComposableLambda37,
 * with no use of the entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionCameraScreenView

object PermissionComposableLambda38 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        PermissionCameraScreenView()
    }
}
