package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionDiskScreen

/**
 * Nav host entry that shows the disk permission screen.
 */
val NavHostLambda5: @Composable (NavBackStackEntry) -> Unit = {
    PermissionDiskScreen()
}
