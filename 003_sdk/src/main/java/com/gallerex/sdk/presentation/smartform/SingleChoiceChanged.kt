/*
 * Forwards the one chosen value, unchanged, to the view model as the answer for the question and
 * path bound at construction.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class SingleChoiceChanged(
    private val viewModel: SmartFormViewModel,
    private val question: QuestionItem,
    private val path: String,
) : (String) -> Unit {
    override fun invoke(selectedValue: String) {
        viewModel.onAnswerChanged(selectedValue, question, path)
    }
}
