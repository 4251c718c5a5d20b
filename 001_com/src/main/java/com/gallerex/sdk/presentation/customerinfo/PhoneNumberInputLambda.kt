/*
 * Phone-number callback that forwards the raw typed number, without reformatting, to
 * updateQuestionValue together with the question, its persisted field and section index.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

class PhoneNumberInputLambda (val viewModel: CustomerInfoViewModel, val question: QuestionItem, val section: CustomerInfoModel) :
    Function1<String, Unit> {
    override fun invoke(userInputPhoneNumber: String) {
        // The !! throws a NullPointerException if the question lacks a persistence rule.
        val fieldPath = question.persistenceRule!!.field
        viewModel.updateQuestionValue(
            userInputPhoneNumber,
            question,
            fieldPath,
            section.questions.indexOf(question)
        )
    }
}
