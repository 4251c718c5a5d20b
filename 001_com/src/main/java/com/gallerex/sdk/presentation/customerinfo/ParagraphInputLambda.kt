/*
 * Paragraph-input callback passing the typed text unchanged to updateQuestionValue with the
 * question, its persisted field and its section index.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class ParagraphInputLambda (val viewModel: CustomerInfoViewModel, val question: QuestionItem, val section: CustomerInfoModel) :
    Function1<String, Unit> {
    override fun invoke(userInputParagraph: String) {
        // Throws when persistenceRule is null; the index below is -1 if the section lacks this
        // question.
        val fieldPath = question.persistenceRule!!.field
        viewModel.updateQuestionValue(
            userInputParagraph,
            question,
            fieldPath,
            section.questions.indexOf(question)
        )
    }
}
