package com.gallerex.sdk.presentation.common.composable

import com.gallerex.sdk.presentation.common.utils.Language

/**
 * Converts a Language to its corresponding language code string.
 *
 * @return The language code in lowercase
 */
val Language.toCode: String get() = code.lowercase()
