/*
 * Picks three candidate locales once and resolves a string by trying them in order: the requested
 * one, then "en", then whichever locale the map yields first.
 */
package com.gallerex.sdk.presentation.smartform.translation

import com.gallerex.sdk.data.remote.model.response.SmartFormLocale
import com.gallerex.sdk.data.remote.model.response.SmartFormLocaleQuestion
import com.gallerex.sdk.data.remote.model.response.SmartFormLocaleSection
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations

class TranslationSource(
    translations: SmartFormTranslations?,
    currentLocaleCode: String,
) {
    /**
     * Looked up by exact key with no case change; when absent, resolve still calls the block with
     * null.
     */
    private val currentLocale: SmartFormLocale? = translations?.locales?.get(currentLocaleCode)
    private val englishFallback: SmartFormLocale? = translations?.locales?.get("en")
    private val firstLocale: SmartFormLocale? = translations?.locales?.values?.firstOrNull()

    /**
     * A field missing in one locale falls through; e.g. a title present only in "en" resolves to
     * the English text.
     */
    fun resolve(block: (SmartFormLocale?) -> String?): String? {
        return block(currentLocale)
            ?: block(englishFallback)
            ?: block(firstLocale)
    }

    fun resolveOrEmpty(block: (SmartFormLocale?) -> String?): String {
        return resolve(block).orEmpty()
    }

    fun findSectionTranslation(
        locale: SmartFormLocale?,
        sectionId: String,
    ): SmartFormLocaleSection? {
        return locale?.sections?.get(sectionId)
    }

    fun findQuestionTranslation(
        locale: SmartFormLocale?,
        sectionId: String,
        questionId: String,
    ): SmartFormLocaleQuestion? {
        return findSectionTranslation(locale, sectionId)?.questions?.get(questionId)
    }
}
