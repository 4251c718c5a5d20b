/*
 * Resolves a smart form's localized texts by running a caller-supplied lookup against up to three
 * locales, picked once at construction. The section and question getters walk the locale's section
 * and question maps by id. Any missing link in that chain yields null, so the next locale is
 * tried.
 */
package com.gallerex.sdk.presentation.smartform.translation

import com.gallerex.sdk.data.remote.model.response.SmartFormLocale
import com.gallerex.sdk.data.remote.model.response.SmartFormLocaleQuestion
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations

internal class SmartFormLocaleResolver(
    translations: SmartFormTranslations?,
    currentLocaleCode: String,
) {
    /**
     * Looked up by the exact key given; an unknown code leaves this null, and every lookup falls
     * through to English.
     */
    private val currentLocale = translations?.locales?.get(currentLocaleCode)
    private val englishLocale = translations?.locales?.get(DefaultLanguageCode)
    /**
     * Whichever entry the locales map yields first; this is null only when the map is empty or
     * absent.
     */
    private val firstLocale = translations?.locales?.values?.firstOrNull()

    /**
     * Null-safe at every level, so a missing locale, section or question all give null rather than
     * throwing.
     */
    fun findQuestion(
        locale: SmartFormLocale?,
        sectionId: String,
        questionId: String,
    ): SmartFormLocaleQuestion? = locale?.sections?.get(sectionId)?.questions?.get(questionId)

    fun getSectionTitle(sectionId: String): String =
        resolveOrEmpty { locale -> locale?.sections?.get(sectionId)?.title }

    fun getSectionDescription(sectionId: String): String =
        resolveOrEmpty { locale -> locale?.sections?.get(sectionId)?.description }

    fun getQuestionTitle(
        sectionId: String,
        questionId: String,
    ): String = resolveOrEmpty { locale -> findQuestion(locale, sectionId, questionId)?.title }

    /**
     * Kept nullable, unlike the titles, so a description missing from all three locales stays null
     * instead of becoming an empty string.
     */
    fun getQuestionDescription(
        sectionId: String,
        questionId: String,
    ): String? = resolve { locale -> findQuestion(locale, sectionId, questionId)?.description }

    /**
     * Lookup functions are called with null locales when no translations exist, so they must
     * accept null; for example, if all three return null, this gives "".
     */
    fun resolveOrEmpty(valueFactory: (SmartFormLocale?) -> String?): String = resolve(valueFactory).orEmpty()

    // Tries the current locale first, then English, then the first available locale.
    fun resolve(valueFactory: (SmartFormLocale?) -> String?): String? =
        valueFactory(currentLocale) ?: valueFactory(englishLocale) ?: valueFactory(firstLocale)

    companion object {
        const val DefaultLanguageCode = "en"
    }
}
