/*
 * Opens a picker for a form question, recording the question and its base path, with no custom
 * callback, as the active picker context.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState

import com.gallerex.sdk.data.remote.model.response.QuestionItem

internal class PickerQuestionLambda(
    private val onReset: () -> Unit,
    private val onPick: (Picker) -> Unit,
    private val activePicker: MutableState<ActivePickerContext?>,
    private val pendingContext: MutableState<DocumentUploadSheetContext?>,
    private val documentContext: MutableState<DocumentUploadSheetContext?>
) : Function3<Picker, String, QuestionItem, Unit> {
  override fun invoke(picker: Picker, basePath: String, question: QuestionItem) {
    onReset?.invoke()
    activePicker.value =
      ActivePickerContext(
        basePath = basePath,
        question = question,
        field = picker.field,
        customOnPick = null
      )
    // The pending upload sheet context is set aside in documentContext and pendingContext is
    // cleared, which hides the sheet while the picker is open.
    documentContext.value = pendingContext.value
    pendingContext.value = null
    // Here onPick is the host's open-picker function, and it is called only after all state above
    // is updated.
    onPick?.invoke(picker)
  }
}
