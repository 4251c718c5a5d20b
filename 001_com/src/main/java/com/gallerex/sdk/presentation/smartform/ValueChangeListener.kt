/*
 * Forwards every changed string value to setAnswerValue on the view model, bound to the question
 * and path given at construction.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class ValueChangeListener(
    private val viewModel: SmartFormViewModel,
    private val field: QuestionItem,
    private val path: String
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.setAnswerValue(newValue, field, path)
    }
}
