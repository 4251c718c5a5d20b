package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.dialog.DialogDismissAction
import com.gallerex.sdk.presentation.dialog.OnBackButtonClickReference

/** The dialogs of CommonAlertDialog.kt under the names the dialog screens call. */
object CommonComposables {
    /**
     * JvmStatic lets Java callers reach these without going through the object's INSTANCE field.
     */
    @JvmStatic
    @Composable
    fun showAlertDialog(
        title: String?,
        message: String? = null,
        confirmText: String,
        dismissText: String,
        confirmAction: () -> Unit,
        dismissAction: () -> Unit,
    ) = CommonAlertDialog(title, message, confirmText, dismissText, confirmAction, dismissAction)

    /**
     * Takes the dialog's own action types rather than lambdas and passes them through unchanged.
     */
    @JvmStatic
    @Composable
    fun showBottomSheetDialog(
        title: String?,
        description: String?,
        confirmText: String,
        dismissText: String,
        confirmAction: DialogDismissAction,
        dismissAction: OnBackButtonClickReference,
    ) = CommonBottomSheetDialog(title, description, confirmText, dismissText, confirmAction, dismissAction)
}
