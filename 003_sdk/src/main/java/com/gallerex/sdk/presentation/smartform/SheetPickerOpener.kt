/*
 * Forwards a chosen Picker unchanged to onOpenPicker, typed as SmartFormBase.
 */
package com.gallerex.sdk.presentation.smartform

class SheetPickerOpener(private val onOpenPicker: (SmartFormBase) -> Unit) : (Picker) -> Unit {
    override fun invoke(picker: Picker) {
        onOpenPicker(picker)
    }
}
