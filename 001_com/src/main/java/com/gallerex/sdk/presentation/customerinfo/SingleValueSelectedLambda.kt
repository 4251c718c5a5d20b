/*
 * Single-choice callback that sends the one selected value to updateQuestionValue, keyed by the
 * question's persisted field and its position in the section.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class SingleValueSelectedLambda (val viewModel: CustomerInfoViewModel, val question: QuestionItem, val section: CustomerInfoModel) :
    Function1<String, Unit> {
    override fun invoke(selectedSingleValue: String) {
        // A null persistence rule makes the !! throw before the view model is touched.
        val fieldPath = question.persistenceRule!!.field
        viewModel.updateQuestionValue(
            selectedSingleValue,
            question,
            fieldPath,
            section.questions.indexOf(question)
        )
    }
}
