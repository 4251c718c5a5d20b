/*
 * Composes a Description for the title when there is one, otherwise a Spacer.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable

internal class CommonAlertDialogTextLambda(
    private val title: String?
) {
    @Composable
    operator fun invoke() {
        // null, "" and "   " all count as blank and take the Spacer branch, while "Hi" shows a
        // Description.
        if(!title.isNullOrBlank()) {
            Description(title)
        } else {
            Spacer()
        }
    }
}
