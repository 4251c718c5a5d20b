package com.gallerex.sdk.presentation.customerinfo.viewmodel

import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.domain.model.AnswerSource

internal class TaxNumberMappingLambda(private val viewModel: CustomerInfoViewModel) {

    suspend operator fun invoke(
        items: List<QuestionItem>,
        values: Map<String, String>,
    ): Map<String, String?> {

        // Only questions with the tax number format are mapped, so the returned map has no keys
        // for other questions.
        val taxQuestions =
            items.filter {
                it.component.format?.type == ComponentFormat.TAX_NUMBER
            }
        return taxQuestions.associate { question ->
            val source =
                if (question.persistenceRule.fieldPath == "PersonalInfo.taxNumber") {
                    AnswerSource.TAX_NUMBER
                } else {
                    AnswerSource.EXPLICIT
                }
            val fieldPath =
                if (source == AnswerSource.EXPLICIT) {
                    // The first segment is dropped, so "PersonalInfo.taxId" becomes "taxId"; a
                    // path without a dot is kept whole.
                    question.persistenceRule.fieldPath.substringAfter(".")
                } else {
                    null
                }

            // Two questions with the same id keep only the last mapped value.
            question.questionId to
                viewModel.taxFieldConfigUseCase.mapAnswer(
                    source = source,
                    fieldPath = fieldPath,
                    required = question.required,
                    answers = values,
                )
        }
    }
}
