/*
 * Holds the default locale, US English with the base tag and the US flag, and two static
 * composition locals, selected and fallback, that each resolve to it when no provider supplies a
 * value.
 */
package com.gallerex.sdk.presentation.common.utils

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.gallerex.sdk.common.data.Country
import java.util.Locale

internal const val BASE_LANGUAGE_TAG = "base"

internal object LocaleDefaults {
    val defaultLocale = AppLocale(Locale.US, Country.US, BASE_LANGUAGE_TAG, Country.US.flag)

    private val LocaleFallbackDefault = staticCompositionLocalOf { defaultLocale }

    private val LocaleSelectedDefault = staticCompositionLocalOf { defaultLocale }

    internal val localSelectedLocale get() = LocaleSelectedDefault

    internal val localFallbackLocale get() = LocaleFallbackDefault
}
