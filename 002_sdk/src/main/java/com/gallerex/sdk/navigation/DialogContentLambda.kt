/*
 * Destination body that ignores its back stack entry and renders DialogContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.dialog.DialogContent

val dialogContentLambda: @Composable (NavBackStackEntry) -> Unit = {
    DialogContent()
}
