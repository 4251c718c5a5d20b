package com.gallerex.sdk.navigation

/**
 * Function object for string mapping; removes leading and trailing whitespace.
 */
object StringTrimmer : (String) -> String {
    override fun invoke(p1: String): String = p1.trim()
}
