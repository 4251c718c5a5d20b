/*
 * Captures every argument of an OptionField call, so the field can be stored as a value and
 * composed later by calling the object like a function.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.smartform.MultiSelectListener
import com.gallerex.sdk.presentation.smartform.SelectValueListener

internal class OptionFieldLambda(
    private val modifier: Modifier,
    private val options: List<QuestionOptionsItem>,
    private val title: String,
    private val hint: String,
    private val isRequired: Boolean,
    private val isEnabled: Boolean,
    private val errorText: String,
    private val isReadOnly: Boolean,
    private val fieldState: MultiSelectListener,
    private val onSelected: SelectValueListener,
) {
    /**
     * The arguments are positional, so their order must follow OptionField's parameters;
     * reordering either side could swap same-typed values such as title and hint.
     */
    @Composable operator fun invoke() {
        OptionField(modifier, options, title, hint, isRequired, isEnabled, errorText, isReadOnly, fieldState, onSelected)
    }
}
