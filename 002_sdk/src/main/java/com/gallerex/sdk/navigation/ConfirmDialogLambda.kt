/*
 * Composable destination body that ignores its back stack entry and renders ConfirmDialogContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.dialog.ConfirmDialogContent

val confirmDialogLambda: @Composable (NavBackStackEntry) -> Unit = {
    ConfirmDialogContent()
}
