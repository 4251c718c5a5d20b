/*
 * Recomputes every question's shown flag from scratch and hands the questions to the view model to
 * rebuild its visible list. Unlike the constraint-based initializer, it changes no answers.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

internal class QuestionVisibilityInitializer(
    private val form: CustomerInfoModel?,
    private val viewModel: CustomerInfoViewModel,
    private val evaluateVisibility: (Constraint?) -> Boolean
) {

    fun initialize() {
        val questions = form?.questions ?: return
        // Clearing first drops flags for questions no longer in the form.
        viewModel.shownFlags.clear()
        questions.forEach { question ->
            val questionId = question.persistenceRule.field
            viewModel.shownFlags[questionId] = evaluateVisibility(question.constraint)
        }
        viewModel.updateVisibleQuestions(questions)
    }
}
