/*
 * Sends each change of this second text input to the view model as the question's new value, keyed
 * by the question's own persistence field.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for a text input that reports its changes to the view model.
 * */
class SecondTextInputChanged(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (String) -> Unit {
    override fun invoke(userInput: String) {
        val secondTextInputField = questionItem.persistenceRule.field
        // The update uses the same call as the other inputs; the index is the item's first equal
        // position in customerInfo.questions, or -1 if absent.
        viewModel.updateQuestionValue(
            question = questionItem,
            newValue = userInput,
            path = secondTextInputField,
            index = customerInfo.questions.indexOf(questionItem)
        )
    }
}
