/*
 * Closes a dialog by passing false to onDismiss.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class DismissCallback(
    private val onDismiss: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onDismiss(false)
    }
}
