/*
 * Accepts strings containing a non-whitespace character; decodedVariants filters with it.
 */
package com.gallerex.sdk.navigation

val nonBlankFilterPredicate: (String) -> Boolean = { it.isNotBlank() }
