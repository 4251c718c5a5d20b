package com.gallerex.sdk.presentation.smartform

/**
 * Narrows the general sheet callback to picker content only.
 */
class SheetPickerOpener(private val onOpenPicker: (SheetContent) -> Unit) : (SheetContent.Picker) -> Unit {
    override fun invoke(picker: SheetContent.Picker) {
        onOpenPicker(picker)
    }
}
