/*
 * Predicate object that is true only when the string contains a non-whitespace character.
 */
package com.gallerex.sdk.navigation

internal object NotBlankStringPredicate {
    operator fun invoke(value: String): Boolean = value.isNotBlank()
}
