/*
 * Lists the sensitive fields among the questions by handing them to PersonalInfoFieldFilter with a
 * tax request built from the answers.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.domain.usecase.customerinfo.PersonalInfoFieldFilter

class ValidationLambda(private val viewModel: CustomerInfoViewModel) {

    suspend operator fun invoke(questions: List<QuestionItem>, answers: Map<String, String>): List<String> {
        return PersonalInfoFieldFilter.findMatchingSensitiveFields(
            questions = questions,
            taxFieldConfig = viewModel.taxFieldConfigUseCase.buildRequest(answers),
        )
    }

}
