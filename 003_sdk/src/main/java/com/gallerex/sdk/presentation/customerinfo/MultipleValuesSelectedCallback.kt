/*
 * Joins the selected options into one string and writes it to the view model under the question's
 * persistence field.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

/**
 * Setup callback for multiple value selections; the values are joined with commas.
 * */
class MultipleValuesSelectedCallback(
    private val viewModel: CustomerInfoViewModel,
    private val questionItem: QuestionItem,
    private val customerInfo: CustomerInfoModel
) : (Set<String>) -> Unit {
    override fun invoke(selectedMultipleValues: Set<String>) {
        // No space is added: {"red","blue"} becomes "red,blue", in the set's iteration order, and
        // an empty set gives an empty string.
        val values = selectedMultipleValues.joinToString(",")
        viewModel.updateQuestionValue(
            question = questionItem,
            newValue = values,
            path = questionItem.persistenceRule.field,
            index = customerInfo.questions.indexOf(questionItem)
        )
    }
}
