/*
 * Predicate object, usable as a (String) -> Boolean, that accepts text containing any
 * non-whitespace character.
 */
package com.gallerex.sdk.navigation

object NotBlankPredicate : (String) -> Boolean {
    override fun invoke(text: String): Boolean = !text.isBlank()
}
