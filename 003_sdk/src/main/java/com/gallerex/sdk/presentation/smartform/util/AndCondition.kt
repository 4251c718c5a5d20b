/*
 * Condition node that evaluateNode treats as true only when both sides hold.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class AndCondition(val left: Marker, val right: Marker) : Marker {
    override fun toString(): String = "And(l=$left, r=$right)"
}
