/*
 * Token carrying an operator's text, such as "==" or "contains".
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class Op(val s: String) : Token
