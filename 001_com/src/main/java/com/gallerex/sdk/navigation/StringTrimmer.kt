/*
 * Function object that returns text with leading and trailing whitespace removed.
 */
package com.gallerex.sdk.navigation

object StringTrimmer : (String) -> String {
    override fun invoke(text: String): String = text.trim()
}
