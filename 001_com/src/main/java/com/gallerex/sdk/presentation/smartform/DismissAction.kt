/*
 * Dismiss callback that replaces the sheet content with EmptySheetContent and then runs onDone.
 */
package com.gallerex.sdk.presentation.smartform

class DismissAction(
    private val onDismiss: (SmartFormBase) -> Unit,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke(EmptySheetContent)
        onDone()
    }
}
