/*
 * Navigation destination that renders InfoDialog's content and ignores the back stack entry and
 * its arguments.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.dialog.InfoDialog

internal object InfoDialogComposable {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry) {
        InfoDialog.Content()
    }
}
