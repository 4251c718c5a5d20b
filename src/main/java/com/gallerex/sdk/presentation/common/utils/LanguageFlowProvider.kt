package com.gallerex.sdk.presentation.common.utils

import androidx.compose.runtime.staticCompositionLocalOf
import com.gallerex.sdk.BuildConfig
import com.gallerex.sdk.common.data.Country
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/** One language the SDK screens can be shown in. */
data class Language(val locale: Locale) {
    val value get() = locale
    val tag get() = locale
    /**
     * A BCP 47 tag, for example "pt-BR".
     */
    val code: String get() = locale.toLanguageTag()
    val id get() = code
    val name: String get() = locale.getDisplayName(locale)
    val symbol: String get() = locale.language.uppercase(Locale.ROOT)
    val displayName get() = name
    /**
     * valueOf throws IllegalArgumentException when the locale's country is not a Country constant.
     */
    val country: Country get() = Country.valueOf(locale.country)
    val countryCode: String get() = country.flag
    val currentLocale get() = locale
}

/** The SDK-wide current language: set at start, changed by the language picker and smart forms. */
object LanguageFlowProvider {
    /**
     * The order follows the build's qualifier list. The first entry is the start language, so the
     * list must not be empty, or first() throws.
     */
    val languages: List<Language> = BuildConfig.SDK_LANGUAGE_SELECTOR_QUALIFIERS.map { Language(qualifierLocale(it)) }
    val items get() = languages

    val currentLanguage = MutableStateFlow(languages.first())
    val languageFlow get() = currentLanguage
    val instance get() = currentLanguage
    val state get() = currentLanguage

    /** The language a smart form replaced, to restore after it. */
    val languageOverride = MutableStateFlow<Language?>(null)

    /** Language codes the current stage allows in the language picker; null allows all. */
    @JvmField val stageLanguages = MutableStateFlow<Set<String>?>(null)
    /** Key of the latest filter set; a filter's dispose clears it only while its key is the latest. */
    @JvmField var counter = 0L

    val currentLocale get() = currentLanguage
    val localeOverride get() = languageOverride
    val availableLocales get() = languages

    /**
     * Maps resource qualifiers to locales. For example, "b+sr+Latn" becomes "sr-Latn" and "pt-rBR"
     * becomes "pt-BR".
     */
    private fun qualifierLocale(qualifier: String): Locale = when {
        qualifier == "base" -> Locale.US
        qualifier.startsWith("b+") -> Locale.forLanguageTag(qualifier.removePrefix("b+").replace('+', '-'))
        else -> Locale.forLanguageTag(qualifier.replace("-r", "-"))
    }
}

/** 003's name for the locale holder. */
typealias CaptureUiState = LanguageFlowProvider
typealias LocaleHolder = Language

/**
 * The default is read only when no value is provided, so it does not follow later currentLanguage
 * changes.
 */
val LocalLocale = staticCompositionLocalOf { LanguageFlowProvider.currentLanguage.value }
val LocalLocaleTag = staticCompositionLocalOf { LanguageFlowProvider.currentLanguage.value.locale }

object RegexUtils {
    /** The listed language of [locale]: same language and country, else same language, else the first. */
    fun matchLanguage(locale: Locale, languages: List<Language>): Language =
        languages.firstOrNull { it.locale.language == locale.language && it.locale.country == locale.country }
            ?: languages.firstOrNull { it.locale.language == locale.language }
            ?: languages.first()

    fun localeToLanguage(locale: Locale, languages: List<Language>) = matchLanguage(locale, languages)
}
