/*
 * Raised by Tokenizer and Parser when the input cannot be read.
 */
package com.gallerex.sdk.presentation.smartform.util

internal class ParseException(msg: String) : Exception(msg)
