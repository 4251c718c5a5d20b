/*
 * Builds one tax-field configuration per tax-number question, keyed by question ID, by passing
 * each question's settings to the view model's taxFieldConfigUseCase. A question whose persistence
 * field is exactly "PersonalInfo.taxNumber" becomes TAX_NUMBER with no field ID, and any other
 * becomes EXPLICIT.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.domain.model.IdentifierType

class MapQuestionsLambda(private val viewModel: CustomerInfoViewModel) {

    suspend operator fun invoke(
        questions: List<QuestionItem>,
        answers: Map<String, String>,
    ): Map<String, FieldConfig<*>> =
        questions.filter { it.component.format?.type == ComponentFormat.TAX_NUMBER }
            .associate { item ->
                val identifierType = if (item.persistenceRule.field == "PersonalInfo.taxNumber") {
                    IdentifierType.TAX_NUMBER
                } else {
                    IdentifierType.EXPLICIT
                }
                // associate keeps the last entry when two questions share a questionId.
                item.questionId to viewModel.taxFieldConfigUseCase.createFieldConfig(
                    type = identifierType,
                    fieldId = if (item.persistenceRule.field == "PersonalInfo.taxNumber") {
                        null
                    } else {
                        // "PersonalInfo.vatId" gives "vatId"; a field with no dot is passed whole.
                        item.persistenceRule.field.substringAfter(".")
                    },
                    isRequired = item.required,
                    answers = answers,
                )
            }

}
