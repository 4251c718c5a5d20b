/*
 * Applies a picker choice to the form. It checks the field and option against the active picker
 * context in shared state. It then either hands the value to the context's custom callback or
 * stores it as an answer under a key built from the base path.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class FieldOptionSelectionHandler(
    private val viewModel: SmartFormViewModel,
    private val stateHolder: MutableState<ActivePickerContext?>,
) : (FormFieldType, PickerOption) -> Unit {

    override fun invoke(
        field: FormFieldType,
        option: PickerOption,
    ) {
        onOptionSelected(field, option)
    }

    fun onOptionSelected(
        field: FormFieldType,
        option: PickerOption,
    ) {
        val ctx = stateHolder.value ?: return
        // A choice for a field other than the one the picker was opened for is ignored.
        if (field != ctx.field) return

        ctx.customOnPick?.let { picker ->
            picker.invoke(option.value)
            // A custom callback replaces the default answer write entirely.
            return
        }

        val base = ctx.basePath ?: return
        val question = ctx.question ?: return

        // For example, a base of "q1" with COUNTRY gives the key "q1.country".
        val fieldKey =
            when (field) {
                FormFieldType.DOCUMENT_TYPE -> "$base.documentType"
                FormFieldType.COUNTRY -> "$base.country"
                FormFieldType.PURPOSE_OF_ID -> "$base.purpose"
            }

        viewModel.setAnswerValue(
            value = option.value,
            question = question,
            formFieldKey = fieldKey,
        )
    }
}
