/*
 * When a date is picked, it is stored as the question's answer, and the validity is recorded after
 * that.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for Date Selection input question types.
 * */
class DateSelectedCallback(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (String) -> Unit {
    override fun invoke(selectedDate: String) {
        // Falls back to the question ID when there is no persistence rule, so a question without
        // one still gets an answer key.
        val field = questionItem.persistenceRule?.field ?: questionItem.questionId
        val index = customerInfo.questions.indexOf(questionItem)
        viewModel.updateAnswer(field, selectedDate)
        // The flag passed is the negation of isValidDate, so a date that fails validation sends
        // true; the index is -1 if the item is not in the list.
        viewModel.setValidity(field, UseCaseProvider.groupedUseCases.value.validateDate.isValidDate(selectedDate).not(), index)
    }
}
