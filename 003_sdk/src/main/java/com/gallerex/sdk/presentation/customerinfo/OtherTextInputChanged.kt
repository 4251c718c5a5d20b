/*
 * Sends every change of this text input straight to the view model as the question's new value,
 * keyed by its persistence field.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for a text input that reports its changes to the view model.
 * */
class OtherTextInputChanged(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (String) -> Unit {
    override fun invoke(userInput: String) {
        val field = questionItem.persistenceRule.field
        // The index is the position of the first equal entry in customerInfo.questions, or -1 when
        // the item is not found there.
        viewModel.updateQuestionValue(
            question = questionItem,
            newValue = userInput,
            path = field,
            index = customerInfo.questions.indexOf(questionItem)
        )
    }
}
