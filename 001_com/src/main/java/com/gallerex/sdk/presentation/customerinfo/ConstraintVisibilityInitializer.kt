/*
 * Initializes a customer-info form's question visibility and blanks answers that fail their
 * conditions. For each question with a constraint, the condition is parsed and evaluated against
 * the view model's current answers. On failure the answer is set to an empty string, and the
 * question's shown flag is then set by evaluateVisibility. Once all questions are processed, the
 * view model rebuilds its visible list.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel
import com.gallerex.sdk.presentation.smartform.components.CompositeCondition
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.presentation.smartform.components.SimpleCondition

internal class ConstraintVisibilityInitializer(
    private val form: CustomerInfoModel?,
    private val viewModel: CustomerInfoViewModel,
    private val evaluateVisibility: (Constraint?) -> Boolean
) {

    fun initialize() {
        // A null form or question list leaves everything untouched.
        form?.questions?.let { questions ->
            val shownFlags = viewModel.shownFlags
            questions.forEach { question ->
                val questionId = question.persistenceRule.field
                if (question.constraint != null) {
                    // Questions without a constraint are skipped, keeping any shown flag already
                    // stored for them.
                    val parsed = ConditionParser.parse(question.constraint!!.condition)
                    // Conditions parsed as neither kind leave the answer as is but still set the
                    // shown flag.
                    when (parsed) {
                        is SimpleCondition -> {
                            val isTrue = UseCaseProvider.smartFormUseCases.value.evaluateConditionUseCase.evaluate(
                                viewModel.answers.value,
                                parsed
                            )
                            if (!isTrue) {
                                viewModel.updateAnswer(questionId,"")
                            }
                        }

                        is CompositeCondition -> {
                            // Each sub-condition is checked on its own, so one false sub-condition
                            // is enough to clear the answer.
                            parsed.conditions.forEach { forEach ->
                                val isTrue = UseCaseProvider.smartFormUseCases.value.evaluateConditionUseCase.evaluate(
                                    viewModel.answers.value,
                                    forEach
                                )
                                if (!isTrue) {
                                    viewModel.updateAnswer(questionId,"")
                                }
                            }
                        }
                        else -> null
                    }
                    shownFlags[questionId] = evaluateVisibility(question.constraint)
                }
            }
            // Runs once, after every flag has been written.
            viewModel.updateVisibleQuestions(questions)
        }
    }
}
