/*
 * Callable wrapper that forwards each picker to the onOpen callback.
 */
package com.gallerex.sdk.presentation.smartform

class OpenPickerReference(private val onOpen: (Picker) -> Unit) : (Picker) -> Unit {
    override fun invoke(picker: Picker) {
        onOpen(picker)
    }
}
