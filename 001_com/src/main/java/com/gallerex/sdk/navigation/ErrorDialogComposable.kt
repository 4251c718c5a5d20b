/*
 * Dialog route content that renders CommonCancelVerificationDialog, accepting a back stack entry
 * that it does not read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.dialog.CommonCancelVerificationDialog

internal val ErrorDialogComposable: @Composable (NavBackStackEntry) -> Unit = {
    CommonCancelVerificationDialog()
}
