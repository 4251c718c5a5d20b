package com.gallerex.sdk.presentation.common.composable

import com.gallerex.sdk.presentation.common.utils.Language
import java.util.Locale

// Maps Language country to its display name
object CountryNameMapper {
    /**
     * Gives the English country name in lowercase; empty if the locale has no country.
     */
    operator fun invoke(language: Language): String =
        language.value.getDisplayCountry(Locale.ENGLISH).lowercase(Locale.ROOT)
}
