/*
 * Holds one comparison: a field name, an operator and its operand.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class Compare(val field: String, val op: String, val operand: Operand) : Marker
