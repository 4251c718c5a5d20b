/*
 * Evaluates each question's constraint with the supplied evaluator, records the result in the view
 * model's enabled map under the question's persistence field, then has the view model refresh its
 * visible questions.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.data.remote.model.response.CustomerInfoModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

internal class ApplyVisibilityRules(
    private val model: CustomerInfoModel?,
    private val viewModel: CustomerInfoViewModel,
    private val visibilityEvaluator: VisibilityConditionFunction
) {
    fun apply() {
        // A null model returns here before the map is cleared, so the earlier results and visible
        // questions stay as they were.
        val dataQuestions = model?.questions ?: return
        viewModel.fieldEnabledMap.clear()
        dataQuestions.forEach { question ->
            val dataField = question.persistenceRule.field
            val conditionToEvaluate = question.constraint
            val isActive = visibilityEvaluator.invoke(conditionToEvaluate)
            viewModel.fieldEnabledMap[dataField] = isActive
        }
        viewModel.updateVisibleQuestions(dataQuestions)
    }
}
