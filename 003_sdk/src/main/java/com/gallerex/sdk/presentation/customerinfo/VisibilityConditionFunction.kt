/*
 * Decides whether a question is shown. With no constraint it is shown. Otherwise the condition
 * string is parsed and evaluated against the answers current at call time by the smart-form
 * evaluate use case. Any exception during parsing or evaluation hides the question.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import com.gallerex.sdk.presentation.smartform.components.ConditionParser

internal class VisibilityConditionFunction(private val receiver: CustomerInfoViewModel) :
    (Constraint?) -> Boolean {
    override fun invoke(constraint: Constraint?): Boolean {
        if (constraint != null) {
            return try {
                val condition = ConditionParser.parse(constraint.condition)
                val answers = receiver.answersFlow.value
                val globalUseCases = UseCaseProvider.smartFormUseCases.value
                globalUseCases.evaluateConditionUseCase.evaluate(answers, condition)
            } catch (e: Exception) {
                false
            }
        }
        return true
    }
}
