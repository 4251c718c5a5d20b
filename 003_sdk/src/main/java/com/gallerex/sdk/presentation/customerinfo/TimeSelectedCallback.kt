/*
 * Stores the selected time string as the question's value in the view model, under its persistence
 * field.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for Time Selected question types.
 * */
class TimeSelectedCallback(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (String) -> Unit {
    override fun invoke(selectedTime: String) {
        val field = questionItem.persistenceRule.field
        // Unlike the date callback, no validity check runs here; the index is the item's first
        // equal position in the question list, or -1.
        viewModel.updateQuestionValue(
            question = questionItem,
            newValue = selectedTime,
            path = field,
            index = customerInfo.questions.indexOf(questionItem)
        )
    }
}
