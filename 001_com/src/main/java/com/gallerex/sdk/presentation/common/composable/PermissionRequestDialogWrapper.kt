/*
 * Passes its title, message and both click callbacks unchanged to PermissionRequestDialog, adding
 * no state or logic of its own.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

@Composable
internal fun PermissionRequestDialogWrapper(
    title: String,
    message: String,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    PermissionRequestDialog(
        title = title,
        message = message,
        onConfirmClick = onConfirmClick,
        onDismissClick = onDismissClick
    )
}
