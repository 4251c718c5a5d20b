/*
 * Accepts strings containing a non-whitespace character, the same test as nonBlankFilterPredicate.
 */
package com.gallerex.sdk.navigation

val nonBlankStringPredicate: (String) -> Boolean = { it.isNotBlank() }
