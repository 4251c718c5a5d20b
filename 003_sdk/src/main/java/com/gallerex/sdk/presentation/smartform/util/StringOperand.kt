/*
 * Literal text operand, matched exactly by "==" and as a substring by "contains".
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class StringOperand(val value: String) : Operand {
    override fun toString(): String = "StrOperand(v=$value)"
}
