/*
 * Adapts a text field's string callback so every new value is recorded as the answer for the
 * captured question and path.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class TextValueListener(
    private val viewModel: SmartFormViewModel,
    private val field: QuestionItem,
    private val path: String
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.setAnswerValue(newValue, field, path)
    }
}
