/*
 * Sends the value chosen in a selector to the view model as the answer for the captured question
 * at the captured path, as received.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class SelectValueListener(
    private val viewModel: SmartFormViewModel,
    private val field: QuestionItem,
    private val path: String
) : (String) -> Unit {
    override fun invoke(selectedValue: String) {
        viewModel.setAnswerValue(selectedValue, field, path)
    }
}
