/*
 * Records the picker's field and a caller-supplied callback as the active picker context, promotes
 * the pending upload context to selected, then opens the picker through the stored callback.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

class PickerPickHandler(
    private val onStart: () -> Unit,
    private val onPick: (Picker) -> Unit,
    private val pickerState: MutableState<ActivePickerContext?>,
    private val pendingState: MutableState<DocumentUploadSheetContext?>,
    private val selectedState: MutableState<DocumentUploadSheetContext?>
) : (Picker, (Picker) -> Unit) -> Unit {
    override fun invoke(
        picker: Picker,
        onPick: (Picker) -> Unit
    ) {
        onStart.invoke()
        pickerState.value = ActivePickerContext(null, null, picker.field, onPick)
        selectedState.value = pendingState.value
        pendingState.value = null
        // this. selects the constructor's onPick, not the same-named parameter, which is only kept
        // in the context.
        this.onPick.invoke(picker)
    }
}
