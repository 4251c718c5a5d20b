/*
 * Turns a text change into a view model update: each new value goes to setAnswerValue together
 * with the captured question and key.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class ValueChangeHandler(
    private val viewModel: SmartFormViewModel,
    private val formField: QuestionItem,
    private val key: String
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.setAnswerValue(newValue, formField, key)
    }
}
