/*
 * Walks the form's questions and handles each one that carries a constraint: it parses the
 * condition, clears the stored answer when the condition fails against the current answers, and
 * records the converted constraint in the view model's field-enabled map. At the end it passes the
 * whole question list, constrained or not, to the view model as the visible questions.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import com.gallerex.sdk.presentation.smartform.components.CompositeCondition
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.presentation.smartform.components.SimpleCondition

/**
 * Applies constraints to the list of questions.
 * Answers of questions whose conditions are not met are cleared.
 */
internal class ApplyQuestionConstraints(
    private val customerInfo: CustomerInfoModel?,
    private val viewModel: CustomerInfoViewModel,
    private val constraintConverter: VisibilityConditionFunction
) {
    suspend operator fun invoke() {
        // With no customer info there is nothing to constrain, so the function returns early and
        // the visible questions are left unchanged.
        val questions = customerInfo?.questions ?: return

        val fieldEnabledMap = viewModel.fieldEnabledMap
        questions.forEach { q ->
            val field = q.persistenceRule.field
            if (q.constraint != null) {
                val parsed = ConditionParser.parse(q.constraint!!.condition)

                when (parsed) {
                    is SimpleCondition -> {
                        val answers = viewModel.answersFlow.value
                        val isVisible = UseCaseProvider.smartFormUseCases.value.evaluateConditionUseCase.evaluate(answers, parsed)
                        if(!isVisible){
                            viewModel.updateAnswer(field, "")
                        }
                    }
                    is CompositeCondition -> {
                        // Each sub-condition is checked on its own, so the answer is cleared as
                        // soon as any one of them is false; the current answers are read again for
                        // each check.
                        parsed.conditions.forEach { cond ->
                            val answers = viewModel.answersFlow.value
                            val isVisible = UseCaseProvider.smartFormUseCases.value.evaluateConditionUseCase.evaluate(answers, cond)
                            if(!isVisible){
                                viewModel.updateAnswer(field, "")
                            }
                        }
                    }

                    else -> {}
                }
                // Only questions that have a constraint get an entry here, and the entry is
                // written after any clearing above.
                fieldEnabledMap[field] =
                    constraintConverter(q.constraint)
            }
        }
        viewModel.updateVisibleQuestions(questions)
    }
}
