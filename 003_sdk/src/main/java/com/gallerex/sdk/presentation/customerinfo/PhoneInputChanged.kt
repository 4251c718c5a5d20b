/*
 * Sends each change to a phone number input to the view model as the question's new value, stored
 * under its persistence field.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for Phone input question types.
 * */
class PhoneInputChanged(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (String) -> Unit {
    override fun invoke(userInputPhoneNumber: String) {
        val field = questionItem.persistenceRule.field
        // The number is passed through as typed, and the index is the item's first equal position
        // in the question list, or -1.
        viewModel.updateQuestionValue(
            question = questionItem,
            newValue = userInputPhoneNumber,
            path = field,
            index = customerInfo.questions.indexOf(questionItem)
        )
    }
}
