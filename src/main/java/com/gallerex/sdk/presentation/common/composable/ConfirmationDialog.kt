package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

/** [CommonAlertDialog] under the name the Java dialog screens call. */
object ConfirmationDialog {
    @JvmStatic
    @Composable
    fun Content(title: String?, message: String? = null, confirmText: String, dismissText: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
        CommonAlertDialog(title, message, confirmText, dismissText, onConfirm, onDismiss)
}
