/*
 * Token holding a string value, printed as Str in toString.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class StringToken(val value: String) : Token {
    override fun toString(): String = "Str(s=$value)"
}
