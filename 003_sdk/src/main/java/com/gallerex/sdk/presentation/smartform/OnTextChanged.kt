/*
 * Sends each text edit as-is to the view model's onAnswerChanged, with the question and path given
 * at construction.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class OnTextChanged(
    private val viewModel: SmartFormViewModel,
    private val question: QuestionItem,
    private val path: String,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.onAnswerChanged(newValue, question, path)
    }
}
