/*
 * Supplies the permission prompt destination's content: the disk permission screen, whatever the
 * back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionDiskScreen

object PermissionPromptContent {
    val instance: @Composable (NavBackStackEntry) -> Unit = { PermissionDiskScreen() }
}
