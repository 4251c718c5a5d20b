/*
 * Follows the same sequence as a plain pick, but the active picker context keeps the base path and
 * question instead of a callback, so the picker's result can be tied to that question.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.response.SmartFormQuestion

class PickerResultHandler(
    private val onStart: () -> Unit,
    private val onPick: (Picker) -> Unit,
    private val pickerState: MutableState<ActivePickerContext?>,
    private val pendingState: MutableState<DocumentUploadSheetContext?>,
    private val selectedState: MutableState<DocumentUploadSheetContext?>
) : (Picker, String, SmartFormQuestion) -> Unit {
    override fun invoke(
        picker: Picker,
        basePath: String,
        question: SmartFormQuestion
    ) {
        onStart.invoke()
        pickerState.value = ActivePickerContext(basePath, question, picker.field, null)
        // Pending is copied to selected before it is cleared; in the reverse order the selected
        // context would receive null.
        selectedState.value = pendingState.value
        pendingState.value = null
        onPick.invoke(picker)
    }
}
