/*
 * Defines the US base language option plus static composition locals that give language and
 * country defaults where no provider is set.
 */
package com.gallerex.sdk.presentation.common.utils

import androidx.compose.runtime.staticCompositionLocalOf
import com.gallerex.sdk.common.data.Country
import java.util.Locale

internal val baseOption = LanguageOption(Locale.US, Country.US, "base", Country.US.flag)

internal val languageLocal = staticCompositionLocalOf {
    LanguageLocalDefault
}

internal val countryLocal = staticCompositionLocalOf {
   CountryLocalDefault
}
