/*
 * Packages a label and a click callback as a composable lambda object; invoking it during
 * composition renders AddDocumentPromptBox with that text and that callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable

internal class ActionContentWrapper(
    private val label: String,
    private val action: () -> Unit,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
                    AddDocumentPromptBox(
                    text = label,
                    onClick = action
                )

    }
}
