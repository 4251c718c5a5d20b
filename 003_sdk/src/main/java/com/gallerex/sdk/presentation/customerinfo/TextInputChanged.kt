/*
 * Sends each text input change to the view model as the question's new value, stored under its
 * persistence field.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for Text Input question types.
 * */
class TextInputChanged(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (String) -> Unit {
    override fun invoke(userInput: String) {
        val field = questionItem.persistenceRule.field
        // The input is passed on without trimming, and the index is the item's first equal
        // position in customerInfo.questions, or -1.
        viewModel.updateQuestionValue(
            question = questionItem,
            newValue = userInput,
            path = field,
            index = customerInfo.questions.indexOf(questionItem)
        )
    }
}
