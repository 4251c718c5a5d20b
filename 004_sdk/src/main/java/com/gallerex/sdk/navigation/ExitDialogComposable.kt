/*
 * Navigation destination that renders ExitDialog's content and ignores the back stack entry and
 * its arguments.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.dialog.ExitDialog

internal object ExitDialogComposable {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        ExitDialog.Content()
    }
}
