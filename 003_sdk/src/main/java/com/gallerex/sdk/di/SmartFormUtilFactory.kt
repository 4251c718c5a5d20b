/*
 * Builds a new EvaluatorHolder on each call, wrapping the ConditionEvaluator object.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.presentation.smartform.util.ConditionEvaluator
import com.gallerex.sdk.presentation.smartform.util.EvaluatorHolder

internal object SmartFormUtilFactory {

    val instance: () -> EvaluatorHolder = {
        EvaluatorHolder(
            evaluator = ConditionEvaluator,
        )
    }
}
