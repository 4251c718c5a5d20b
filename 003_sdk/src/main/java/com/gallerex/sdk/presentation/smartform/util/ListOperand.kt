/*
 * Operand holding the strings of a bracketed list, which may be empty.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class ListOperand(val v: ArrayList<String>) : Operand
