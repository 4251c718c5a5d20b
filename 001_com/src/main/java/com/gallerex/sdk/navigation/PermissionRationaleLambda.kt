/*
 * Gives the navigation graph a composable that shows the microphone permission screen, ignoring
 * the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.permission.PermissionMicScreenView

internal object PermissionRationaleLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) = PermissionMicScreenView()
}
