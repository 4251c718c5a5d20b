/*
 * Converts the translation DTO tree into response models, from form through locale and section to
 * question; every map keeps its keys and converts only its values, so empty maps stay empty.
 */
@file:JvmName("SmartFormTranslationsKt")

package com.gallerex.sdk.data.remote.model.response

/**
 * The only non-private conversion here; the others are private and reached only through it.
 */
internal fun FormTranslationsDto.toModel(): SmartFormTranslations =
    SmartFormTranslations(
        formId = formId,
        locales = locales.mapValues { (_, locale) -> locale.toModel() },
    )

private fun FormLocaleDto.toModel(): SmartFormLocale =
    SmartFormLocale(
        form = form.toModel(),
        sections = sections.mapValues { (_, section) -> section.toModel() },
    )

private fun FormLocaleFormTextDto.toModel(): SmartFormLocaleFormText =
    SmartFormLocaleFormText(title = title, description = description)

private fun FormLocaleSectionDto.toModel(): SmartFormLocaleSection =
    SmartFormLocaleSection(
        title = title,
        description = description,
        questions = questions.mapValues { (_, question) -> question.toModel() },
    )

/**
 * Options pass through unchanged, with no conversion step.
 */
private fun FormLocaleQuestionDto.toModel(): SmartFormLocaleQuestion =
    SmartFormLocaleQuestion(
        title = title,
        description = description,
        placeholder = placeholder,
        options = options,
    )
