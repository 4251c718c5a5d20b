/*
 * Builds one TaxFieldConfig for each question whose component format is TAX_NUMBER, keyed by
 * questionId. Each config comes from the view model's taxFieldConfigUseCase, given the question's
 * answer source, field path, required flag and the full answer map.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.domain.model.TaxFieldConfig

internal class TaxNumberMappingLambda(private val viewModel: CustomerInfoViewModel) {

    suspend operator fun invoke(
        items: List<QuestionItem>,
        values: Map<String, String>,
    ): Map<String, TaxFieldConfig> {

        val taxQuestions =
            items.filter {
                it.component.format?.type == ComponentFormat.TAX_NUMBER
            }
        // If two tax questions share a questionId, associate keeps the later one.
        return taxQuestions.associate { question ->
            val source =
                if (question.persistenceRule.field == "PersonalInfo.taxNumber") {
                    AnswerSource.TAX_NUMBER
                } else {
                    AnswerSource.EXPLICIT
                }
            // "PersonalInfo.taxNumber" maps to TAX_NUMBER with a null path. "Company.vatId" maps
            // to EXPLICIT with path "vatId". A field without a dot keeps its whole name, because
            // substringAfter returns the original string when the delimiter is absent.
            val fieldPath =
                if (source == AnswerSource.EXPLICIT) {
                    question.persistenceRule.field.substringAfter(".")
                } else {
                    null
                }

            question.questionId to
                viewModel.taxFieldConfigUseCase.execute(
                    source = source,
                    fieldPath = fieldPath,
                    required = question.required,
                    answers = values,
                )
        }
    }
}
