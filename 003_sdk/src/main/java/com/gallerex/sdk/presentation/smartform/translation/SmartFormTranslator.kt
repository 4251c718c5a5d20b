/*
 * Builds a translated copy of smart form data by replacing the form, section, question,
 * placeholder and option texts with strings from one locale resolver. Sections and questions are
 * matched to translations by their ids, and option values serve as keys into the question's option
 * map. It also lists the locale codes a form can be shown in.
 */
package com.gallerex.sdk.presentation.smartform.translation

import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations

internal object SmartFormTranslator {
    fun localize(
        smartFormData: SmartFormData?,
        translations: SmartFormTranslations?,
        localeCode: String,
    ): SmartFormData? {
        if (smartFormData == null) return null
        // With no translations at all, the original texts are kept untouched rather than blanked.
        if (translations == null) return smartFormData

        // A single resolver serves the whole form, so every text uses the same current, English,
        // first-locale fallback chain.
        val localeResolver = SmartFormLocaleResolver(translations, localeCode)

        // Titles and placeholders become "" when no locale has them, discarding the original text,
        // and descriptions follow the getters above. Option values are the exception: each
        // option's value is looked up as a key in the question's translated options. If no locale
        // maps it, the original value is kept. For example, a value "yes" with no entry in any
        // locale stays "yes".
        return smartFormData.copy(
            formTitle = localeResolver.resolveOrEmpty { locale -> locale?.title },
            formDescription = localeResolver.resolveOrEmpty { locale -> locale?.description },
            sections = smartFormData.sections.map { section ->
                section.copy(
                    title = localeResolver.getSectionTitle(section.sectionId),
                    description = localeResolver.getSectionDescription(section.sectionId),
                    questions = section.questions.map { question ->
                        question.copy(
                            title = localeResolver.getQuestionTitle(section.sectionId, question.questionId),
                            description = localeResolver.getQuestionDescription(section.sectionId, question.questionId),
                            component = question.component.copy(
                                placeholder = localeResolver.resolve { locale ->
                                    localeResolver.findQuestion(locale, section.sectionId, question.questionId)?.placeholder
                                }.orEmpty(),
                                options = question.component.options?.map { option ->
                                    option.copy(
                                        value = localeResolver.resolve { locale ->
                                            localeResolver.findQuestion(locale, section.sectionId, question.questionId)
                                                ?.options
                                                ?.get(option.value)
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

    fun collectLocaleCodes(translations: SmartFormTranslations?): Set<String> {
        // English is always added, so even null translations give a non-empty set.
        val localeCodes = translations?.locales?.keys.orEmpty() + SmartFormLocaleResolver.DefaultLanguageCode
        // Lowercasing then collecting into a set merges codes that differ only by case, e.g. keys
        // {"EN","fr"} plus "en" give {"en","fr"}.
        return localeCodes.map { it.lowercase() }.toSet()
    }
}
