/*
 * Turns a Language's locale into its English language name in lowercase, so a German locale gives
 * "german".
 */
package com.gallerex.sdk.presentation.common.composable

import com.gallerex.sdk.presentation.common.utils.Language
import java.util.Locale

// Maps Language to its display name
object LanguageNameMapper {
    operator fun invoke(language: Language): String =
        language.value.getDisplayLanguage(Locale.ENGLISH).lowercase(Locale.ROOT)
}
