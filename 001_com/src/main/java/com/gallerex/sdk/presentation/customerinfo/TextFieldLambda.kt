/*
 * Text-field callback that forwards each typed value to updateQuestionValue with the question, its
 * persisted field and its index within the section.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class TextFieldLambda (val viewModel: CustomerInfoViewModel, val question: QuestionItem, val section: CustomerInfoModel) :
    Function1<String, Unit> {
    override fun invoke(userInput: String) {
        // indexOf compares by equality, giving -1 if the section lacks this question.
        val fieldPath = question.persistenceRule!!.field
        viewModel.updateQuestionValue(userInput, question, fieldPath, section.questions.indexOf(question))
    }
}
