/*
 * Wraps the view model's isVisible check as a (Constraint) -> Boolean function, so constraint
 * checks can be passed as a plain lambda.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class VisibilityConditionEvaluator(private val receiver: SmartFormViewModel) : (Constraint) -> Boolean {
    override fun invoke(constraint: Constraint): Boolean {
        return receiver.isVisible(constraint)
    }
}
