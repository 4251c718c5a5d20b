/*
 * Date-picker callback that records the chosen date as the question's answer, then reports its
 * validity to the view model, keyed by field path and question position.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class DateSelectedLambda (val viewModel: CustomerInfoViewModel, val question: QuestionItem, val section: CustomerInfoModel) :
    Function1<String, Unit> {
    override fun invoke(selectedDate: String) {
        // Uses questionId when there is no persistence rule or when the rule has no field.
        val fieldPath = question.persistenceRule?.field ?: question.questionId
        val questionIndex = section.questions.indexOf(question)
        viewModel.updateAnswer(fieldPath, selectedDate)
        // Passes true exactly when isValidDate rejects the date.
        viewModel.setValidity(
            fieldPath,
            !UseCaseProvider.getGlobalUseCases().validateDate.isValidDate(
                selectedDate
            ),
            questionIndex
        )
    }
}
