/*
 * Function object that decides whether a constraint's visibility conditions hold by delegating to
 * the view model.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class VisibilityConditionEvaluator(private val receiver: SmartFormViewModel) :
    (Constraint) -> Boolean {
    override fun invoke(p1: Constraint) = receiver.evaluateVisibilityConditions(p1)
}
