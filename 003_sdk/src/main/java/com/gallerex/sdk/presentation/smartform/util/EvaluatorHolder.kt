/*
 * Holder class whose only constructor argument is a ConditionEvaluator.
 */
package com.gallerex.sdk.presentation.smartform.util

class EvaluatorHolder(evaluator: ConditionEvaluator)
