/*
 * Opens a picker whose choice goes to a caller-supplied callback rather than a form question, and
 * sets aside any pending upload sheet context while the picker is shown.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

internal class PickerOnPickLambda(
    private val onReset: () -> Unit,
    private val openPicker: (Picker) -> Unit,
    private val activePicker: MutableState<ActivePickerContext?>,
    private val pendingContext: MutableState<DocumentUploadSheetContext?>,
    private val documentContext: MutableState<DocumentUploadSheetContext?>
) : Function2<Picker, Function1<Picker, Unit>, Unit> {
  override fun invoke(picker: Picker, onPick: Function1<Picker, Unit>) {
    onReset?.invoke()
    // Both question fields are null here, so only customOnPick says who receives the pick.
    activePicker.value =
      ActivePickerContext(
        basePath = null,
        question = null,
        field = picker.field,
        customOnPick = onPick
      )
    // Moves the pending sheet context into documentContext and clears pendingContext, which hides
    // the upload sheet in the form content while keeping the context.
    documentContext.value = pendingContext.value
    pendingContext.value = null
    // Runs last, so the picker opens only after the active picker and both contexts are in place.
    openPicker?.invoke(picker)
  }
}
