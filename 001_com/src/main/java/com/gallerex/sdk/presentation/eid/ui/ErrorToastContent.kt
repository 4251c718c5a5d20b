/*
 * Holds an optional message and, when invoked as a composable, passes it unchanged to
 * EIDErrorToast, including null.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable

internal class ErrorToastContent(
    private val text: String?
) {
    @Composable
    operator fun invoke() {
        EIDErrorToast(message = text)
    }
}
