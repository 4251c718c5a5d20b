package com.gallerex.sdk.presentation.smartform.components

data class SimpleCondition(val field: String, val operator: String, val value: String) : ComponentBase()

/**
 * Holds only simple conditions, so composites cannot nest.
 */
data class CompositeCondition(val operator: String, val conditions: List<SimpleCondition>) : ComponentBase()
