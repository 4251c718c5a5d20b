/*
 * Holds an alert dialog's texts and both callbacks and, when invoked as a composable, passes them
 * unchanged to CommonComposables.showAlertDialog, so the dialog travels as one object.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

internal class CommonAlertDialogLambda(
    private val title: String,
    private val message: String,
    private val confirmText: String,
    private val dismissText: String,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
    ) {
    @Composable
    operator fun invoke() {
        CommonComposables.showAlertDialog(title, message, confirmText, dismissText, onConfirm,onDismiss)
    }
}
