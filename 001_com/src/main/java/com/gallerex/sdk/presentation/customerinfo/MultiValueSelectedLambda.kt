/*
 * Multi-select callback that flattens the chosen values into one string and hands it to the view
 * model with the question, its field and its index.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class MultiValueSelectedLambda (val viewModel: CustomerInfoViewModel, val question: QuestionItem, val section: CustomerInfoModel) :
    Function1<Set<String>, Unit> {
    override fun invoke(selectedMultipleValues: Set<String>) {
        // For example {"red","blue"} becomes "red,blue", in the set's iteration order.
        val answer = selectedMultipleValues.joinToString(",")
        viewModel.updateQuestionValue(
            answer,
            question,
            question.persistenceRule!!.field,
            section.questions.indexOf(question)
        )
    }
}
