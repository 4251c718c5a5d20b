package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel2

/**
 * Wraps evaluateVisibilityConditions as a plain function so it can be passed on as a Constraint
 * predicate.
 */
class VisibilityConditionEvaluator(private val receiver: SmartFormViewModel2) : (Constraint) -> Boolean {
    override fun invoke(constraint: Constraint): Boolean {
        return receiver.evaluateVisibilityConditions(constraint)
    }
}
