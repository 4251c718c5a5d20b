/*
 * Marks a question as pending for a path in the view model; both the path and the question are
 * fixed when the callback is built.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class SetPendingQuestion(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val question: QuestionItem,
) : () -> Unit {
    override fun invoke() {
        viewModel.setPendingQuestion(path, question)
    }
}
