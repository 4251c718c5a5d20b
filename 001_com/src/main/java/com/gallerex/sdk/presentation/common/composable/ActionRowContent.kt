/*
 * Wraps ShowAlert, showing the given title and description with onPositive as its action.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

@Composable
internal fun ActionRowContent(title: String, description: String, onPositive: () -> Unit) {
    ShowAlert(title, description, function = onPositive)
}
