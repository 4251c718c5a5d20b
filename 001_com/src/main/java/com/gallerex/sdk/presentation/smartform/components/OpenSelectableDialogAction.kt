/*
 * Runs onOpen first, then shows the dialog by setting the shared visibility state to true.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class OpenSelectableDialogAction(
    private val onOpen: () -> Unit,
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onOpen()
        dialogVisible.value = true
    }
}
