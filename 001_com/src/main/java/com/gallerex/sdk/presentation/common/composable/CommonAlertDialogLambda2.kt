/*
 * Holds the values of a two-button alert dialog in an object whose composable invoke forwards
 * every one of them unchanged to CommonComposables.showAlertDialog.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.dialog.DialogDismissAction
import com.gallerex.sdk.presentation.dialog.OnBackButtonClickReference

class CommonAlertDialogLambda2(
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val dismissText: String,
    private val confirmAction: DialogDismissAction,
    private val dismissAction: OnBackButtonClickReference
) {
    @Composable
    operator fun invoke() {
        // No state is kept in this class, so what confirming or dismissing does rests entirely on
        // the passed actions and showAlertDialog.
        CommonComposables.showAlertDialog(
            title = title,
            message = message,
            confirmText = confirmText,
            dismissText = dismissText,
            confirmAction = confirmAction,
            dismissAction = dismissAction
        )
    }
}
