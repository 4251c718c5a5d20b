/*
 * Passes the picker's field and the chosen option to the handler, then empties the sheet and calls
 * onDone; picker must be a Picker or the cast throws.
 */
package com.gallerex.sdk.presentation.smartform

internal class OptionSelectedAction(
    private val handler: FieldOptionSelectionHandler,
    private val picker: SmartFormBase,
    private val onSelect: (SmartFormBase) -> Unit,
    private val onDone: () -> Unit
) : (PickerOption) -> Unit {
    override fun invoke(opt: PickerOption) {
        handler((picker as Picker).field, opt)
        onSelect.invoke(EmptySheetContent)
        onDone()
    }
}
