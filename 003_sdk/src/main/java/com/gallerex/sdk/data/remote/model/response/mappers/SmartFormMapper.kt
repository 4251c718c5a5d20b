/*
 * Turns a form definition from the API, plus optional translations, into the SmartFormData model
 * the UI renders. mapFormDtosToSmartFormData converts the translation DTO to its model,
 * mapFormToSmartFormData wraps it in a SmartFormLocaleResolver, and buildSmartFormData walks
 * sections, questions and components, turning each nested DTO into its UI type through small
 * private extension functions. All titles, descriptions, placeholders and option labels are looked
 * up through that single resolver. Missing booleans become false, and component type strings are
 * trimmed and lowercased before matching, with unknown names falling back to ComponentType.NONE.
 */
package com.gallerex.sdk.data.remote.model.response.mappers

import androidx.annotation.VisibleForTesting
import com.gallerex.sdk.data.remote.model.response.AutofillConfig
import com.gallerex.sdk.data.remote.model.response.AutofillConfigDto
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.ConstraintDto
import com.gallerex.sdk.data.remote.model.response.FormComponentDto
import com.gallerex.sdk.data.remote.model.response.FormDto
import com.gallerex.sdk.data.remote.model.response.FormTranslationsDto
import com.gallerex.sdk.data.remote.model.response.GovIdCaptureSettings
import com.gallerex.sdk.data.remote.model.response.GovIdCaptureSettingsDto
import com.gallerex.sdk.data.remote.model.response.MapTo
import com.gallerex.sdk.data.remote.model.response.MapToDto
import com.gallerex.sdk.data.remote.model.response.PersistenceConstants
import com.gallerex.sdk.data.remote.model.response.PersistenceConstantsDto
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.data.remote.model.response.PersistenceRuleDto
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import com.gallerex.sdk.data.remote.model.response.VisibilityRules
import com.gallerex.sdk.data.remote.model.response.VisibilityRulesDto
import com.gallerex.sdk.data.remote.model.response.toModel
import com.gallerex.sdk.presentation.smartform.translation.FormDescriptionKey
import com.gallerex.sdk.presentation.smartform.translation.FormTitleKey
import com.gallerex.sdk.presentation.smartform.translation.OptionLookup
import com.gallerex.sdk.presentation.smartform.translation.PlaceholderLookup
import com.gallerex.sdk.presentation.smartform.translation.SmartFormLocaleResolver

/**
 * Entry point for raw API data: a null translations DTO stays null and goes to the resolver as is,
 * and preferredLocale falls back to "en" when the caller passes none. defaultPersistenceField is
 * not read here; it is only handed down to build the fallback PersistenceRule for questions that
 * carry no persistence rule of their own.
 */
internal fun mapFormDtosToSmartFormData(
    form: FormDto,
    translations: FormTranslationsDto?,
    preferredLocale: String = "en",
    defaultPersistenceField: String = ""
): SmartFormData {
    // Convert DTO to model for the resolver
    val modelTranslations = translations?.toModel()
    // Translation conversion must happen before this call, since mapFormToSmartFormData only
    // accepts the model form of translations.
    return mapFormToSmartFormData(form, modelTranslations, preferredLocale, defaultPersistenceField)
}

/**
 * Maps a [FormDto] (raw API response model) into a [SmartFormData] (UI-ready model).
 *
 * Key behaviors:
 * - Excludes the hidden section `"section_routes_components"` from the UI
 * - Resolves section titles/descriptions, question titles/descriptions and option labels
 *   through a [SmartFormLocaleResolver].
 */
internal fun mapFormToSmartFormData(
    form: FormDto,
    translations: SmartFormTranslations?,
    preferredLocale: String,
    defaultPersistenceField: String = ""
): SmartFormData {
    // One resolver is created per form and shared by every lookup below, so all text in the result
    // comes from the same translations and locale.
    val resolver = SmartFormLocaleResolver(
        translations = translations,
        preferredLocale = preferredLocale
    )
    // Split from resolver creation so a caller, such as a test, can pass in a prebuilt resolver
    // directly.
    return buildSmartFormData(form, resolver, defaultPersistenceField)
}

/**
 * Builds the final [SmartFormData] UI model from a raw [FormDto] and a [SmartFormLocaleResolver].
 */
internal fun buildSmartFormData(
    form: FormDto,
    resolver: SmartFormLocaleResolver,
    defaultPersistenceField: String = ""
): SmartFormData {

    // filter hidden sections
    val visibleSections = form.sections.filter { section ->
        section.sectionId != "section_routes_components"
    }

    // The form title and description go through getSectionTitle with FormTitleKey.key and
    // FormDescriptionKey.key, as if they were section ids. totalSections is counted after
    // filtering, so a form with four sections, one of them "section_routes_components", reports 3.
    // A question without a persistence rule gets PersistenceRule(defaultPersistenceField), and
    // null reuse flags become false.
    return SmartFormData(
        formId = form.formId,
        formTitle = resolver.getSectionTitle(FormTitleKey.key),
        formDescription = resolver.getSectionTitle(FormDescriptionKey.key),
        totalSections = visibleSections.size,
        sections = visibleSections.map { sectionDto ->

            SectionItem(
                sectionId = sectionDto.sectionId,
                title = resolver.getSectionTitle(sectionDto.sectionId),
                description = resolver.getSectionDescription(sectionDto.sectionId),
                totalQuestions = sectionDto.questions.size,
                constraint = sectionDto.constraint?.toUiConstraint(),

                questions = sectionDto.questions.map { questionDto ->
                    QuestionItem(
                        questionId = questionDto.questionId,
                        title = resolver.getQuestionTitle(sectionDto.sectionId, questionDto.questionId),
                        description = resolver.getQuestionDescription(sectionDto.sectionId, questionDto.questionId),
                        required = questionDto.required,
                        constraint = questionDto.constraint?.toUiConstraint(),
                        persistenceRule = questionDto.persistenceRule?.toUiPersistenceRule()
                            ?: PersistenceRule(defaultPersistenceField),
                        component = questionDto.component.toUiComponent(
                            sectionId = sectionDto.sectionId,
                            questionId = questionDto.questionId,
                            resolver = resolver
                        ),
                        reuseInDocumentCaptureStages = questionDto.reuseInDocumentCaptureStages ?: false,
                        skipDocumentCaptureWhenReused = questionDto.skipDocumentCaptureWhenReused ?: false,
                        // Add government ID capture settings mapping
                        govIdCaptureSettings = questionDto.captureSettings?.toUiCaptureSettings(),
                        autofillConfig = questionDto.autofill?.toUiAutofillConfig()
                    )
                }
            )
        }
    )
}

/**
 * Carries only the condition over; nothing in it is evaluated here.
 */
private fun ConstraintDto.toUiConstraint(): Constraint =
    Constraint(
        condition = condition
    )

/**
 * Each nested part is converted only when present and otherwise stays null in the UI rule.
 */
private fun PersistenceRuleDto.toUiPersistenceRule(): PersistenceRule =
    PersistenceRule(
        methodName = methodName,
        mapTo = mapTo?.toMapTo(),
        constants = constants?.toPersistenceConstants(),
        visibilityRules = visibilityRules?.toUiVisibilityRules()
    )

/**
 * Copies field and path unchanged.
 */
private fun MapToDto.toMapTo(): MapTo =
    MapTo(
        field = field,
        path = path
    )

/**
 * Copies type, country and classification unchanged.
 */
private fun PersistenceConstantsDto.toPersistenceConstants(): PersistenceConstants =
    PersistenceConstants(
        type = type,
        country = country,
        classification = classification
    )


/**
 * Copies the attempt count and live-capture flag unchanged; no limits are applied.
 */
private fun GovIdCaptureSettingsDto.toUiCaptureSettings(): GovIdCaptureSettings =
    GovIdCaptureSettings(
        qualityCheckAttempts = qualityCheckAttempts,
        liveCaptureOnly = liveCaptureOnly
    )

/**
 * Flattens the nested section-to-field map into one map keyed by "section.field". For example,
 * {"address": {"city": "profile.city"}} becomes {"address.city": "profile.city"}. Null mappings
 * give an empty map and a null enabled gives false. If two entries join to the same key, such as
 * section "a.b" with field "c" and section "a" with field "b.c", toMap keeps the later one.
 */
private fun AutofillConfigDto.toUiAutofillConfig(): AutofillConfig =
    AutofillConfig(
        enabled = enabled ?: false,
        mapTo = mappings.orEmpty().flatMap { (section, fieldMap) ->
            // Transform section -> { field -> sourcePath }
            // into fieldPath -> sourcePath
            fieldMap.map { (field, sourcePath) ->
                val fieldPath = "$section.$field"
                // Pairs each joined field path with its source path so that toMap can build the
                // final lookup.
                fieldPath to sourcePath
            }
        }.toMap()
    )

/**
 * Arguments are passed by position in the order country, classification, documentNumber,
 * allowTwoSides, so they must match the VisibilityRules constructor order. Each null flag becomes
 * false.
 */
private fun VisibilityRulesDto.toUiVisibilityRules(): VisibilityRules =
    VisibilityRules(
        country ?: false,
        classification ?: false,
        documentNumber ?: false,
        allowTwoSides ?: false
    )

/**
 * Converts a [FormComponentDto] to a [QuestionItemComponent] and resolves any localized strings:
 * - [QuestionItemComponent.placeholder] is resolved through the resolver, falling back to an empty string
 * - each option label is resolved through the resolver, falling back to the option value
 *
 * Note: The language and translation source are abstracted inside [SmartFormLocaleResolver].
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun FormComponentDto.toUiComponent(
    sectionId: String,
    questionId: String,
    resolver: SmartFormLocaleResolver
): QuestionItemComponent {
    // Unrecognized type strings become ComponentType.NONE rather than failing. A missing
    // placeholder translation yields an empty string. onFileUrl is always null when built here. A
    // component whose options are null keeps null options rather than an empty list.
    return QuestionItemComponent(
        type = componentType.toUiComponentType(),
        placeholder = resolver.resolve(
            PlaceholderLookup(
                resolver = resolver,
                sectionId = sectionId,
                questionId = questionId
            )
        ).orEmpty(),
        onFileUrl = null,
        options = this.options?.map { option ->
            val value = option.value
            // When no translation exists, the raw option value serves as its label; an option "US"
            // with no entry is shown as "US".
            val resolvedLabel = resolver.resolve(
                OptionLookup(
                    resolver = resolver,
                    sectionId = sectionId,
                    questionId = questionId,
                    optionValue = value
                )
            ) ?: value

            // The untranslated value is kept as onValue, so the stored answer stays the same
            // whatever the display language.
            QuestionOptionsItem(
                onValue = value,
                onLabel = resolvedLabel
            )
        }
    )
}

/**
 * Normalizes the raw type coming from [FormComponentDto.componentType]
 * (e.g. "shortAnswer") into [ComponentType].
 */
private fun String.toUiComponentType(): ComponentType =
    when (this.trim().lowercase()) {
        "shortanswer" -> ComponentType.SHORT_ANSWER
        "singlechoice" -> ComponentType.SINGLE_CHOICE
        "multiplechoice" -> ComponentType.MULTI_CHOICE
        "multiselectcountry" -> ComponentType.MULTI_SELECT_COUNTRY
        "paragraph" -> ComponentType.PARAGRAPH
        "signature" -> ComponentType.SIGNATURE
        "phonenumber" -> ComponentType.PHONE_NUMBER
        "email" -> ComponentType.EMAIL
        "date" -> ComponentType.DATE
        "datetime" -> ComponentType.DATE_TIME
        "country" -> ComponentType.COUNTRY
        "dropdown" -> ComponentType.DROPDOWN
        "fileupload" -> ComponentType.SINGLE_FILE_UPLOAD
        "multifileupload" -> ComponentType.MULTI_FILES_UPLOAD
        "governmentidupload" -> ComponentType.GOVERNMENT_ID_UPLOAD
        "currentipaddresscapture" -> ComponentType.CURRENT_IP_ADDRESS
        "currentcountrycapture" -> ComponentType.CURRENT_COUNTRY
        else -> ComponentType.NONE
    }
