/*
 * Closes the sheet by first setting its content to EmptySheetContent, then calling onClosed.
 */
package com.gallerex.sdk.presentation.smartform

class DismissSheetAction(private val onSheetEvent: (SmartFormBase) -> Unit, private val onClosed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onSheetEvent(EmptySheetContent)
        onClosed()
    }
}
