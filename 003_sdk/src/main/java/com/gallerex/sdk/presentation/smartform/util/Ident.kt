/*
 * Token for a word that the tokenizer does not treat as a keyword.
 */
package com.gallerex.sdk.presentation.smartform.util

internal data class Ident(val s: String) : Token
