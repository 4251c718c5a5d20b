/*
 * Produces a localized copy of form data, replacing every title, description, placeholder and
 * option label with the best translation found. translate builds one TranslationSource per call
 * and gives it, for each field, a lambda that walks a locale down to that field. Sections and
 * questions are matched to translations by id, and options by raw value. getLocaleCodes separately
 * reports the offered locale codes.
 */
package com.gallerex.sdk.presentation.smartform.translation

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations

/**
 * Applies translations to SmartForm data based on the current locale.
 *
 * This class implements the translation application logic for SmartForms,
 * resolving translated strings with proper fallback behavior:
 * 1. Current locale (e.g., "fr", "de")
 * 2. English fallback ("en")
 * 3. First available locale
 */
object SmartFormTranslator {
    fun translate(
        data: SmartFormData?,
        translations: SmartFormTranslations?,
        localeCode: String,
    ): SmartFormData? {
        // Missing form data yields null, but missing translations return the input unchanged
        // instead of blanking its text.
        if (data == null) return null
        if (translations == null) return data

        val source = TranslationSource(translations, localeCode)
        return data.copy(
            title = source.resolveOrEmpty { it?.form?.title },
            description = source.resolveOrEmpty { it?.form?.description },
            sections = data.sections.map { section ->
                section.copy(
                    title = source.resolve { it?.sections?.get(section.sectionId)?.title } ?: "",
                    description = source.resolve { it?.sections?.get(section.sectionId)?.description } ?: "",
                    questions = section.questions.map { question ->
                        question.copy(
                            title = source.resolve {
                                source.findQuestionTranslation(it, section.sectionId, question.questionId)?.title
                            } ?: "",
                            description = source.resolve {
                                // Unlike the other fields, a question description with no
                                // translation in any locale stays null instead of becoming "".
                                source.findQuestionTranslation(it, section.sectionId, question.questionId)?.description
                            },
                            component = question.component.copy(
                                placeholder = source.resolve {
                                    source.findQuestionTranslation(it, section.sectionId, question.questionId)?.placeholder
                                } ?: "",
                                options = question.component.options?.map { option ->
                                    option.copy(
                                        // Untranslated options fall back to their raw value.
                                        label = source.resolve {
                                            // Example: option.value "yes" with an "fr" options map
                                            // {"yes" to "oui"} gives the label "oui"; if no locale
                                            // maps "yes", the label stays "yes".
                                            source.findQuestionTranslation(
                                                it,
                                                section.sectionId,
                                                question.questionId,
                                            )?.options?.get(option.value)
                                        } ?: option.value,
                                    )
                                },
                            ),
                        )
                    },
                )
            },
        )
    }

    fun getLocaleCodes(translations: SmartFormTranslations?): Set<String> {
        // Example: keys {"FR", "de"} give {"fr", "de", "en"}; "en" is always added, even with no
        // translations, and lowercasing merges codes that differ only by case.
        val supported = translations?.locales?.keys.orEmpty()
        return (supported + "en").map { it.lowercase() }.toSet()
    }
}
