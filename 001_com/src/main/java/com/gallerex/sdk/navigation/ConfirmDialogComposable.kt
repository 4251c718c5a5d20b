/*
 * Dialog route content that renders NoInternetConnectionDialog; the back stack entry argument is
 * accepted but never read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.dialog.NoInternetConnectionDialog

internal val ConfirmDialogComposable: @Composable (NavBackStackEntry) -> Unit = {
    NoInternetConnectionDialog()
}
