/*
 * Predicate that accepts a string only if it holds non-whitespace characters.
 */
package com.gallerex.sdk.navigation

object NotBlankFilter : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isNotBlank()
}
