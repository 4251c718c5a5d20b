/*
 * Turns a backend workflow definition into a WorkflowSessionConfiguration: an ordered list of
 * Stage objects plus design tokens. It also posts step results back and maps the reply to the next
 * stage. The definition arrives either from the ApiClient (fetchWorkflowDefinition,
 * createWorkflowSession) or as a JSON string (parseWorkflow). All three paths funnel through
 * toConfiguration and then the companion's parseStages. parseStages dispatches on each UI task's
 * subType and calls the document-type, section and customer-field parsers below it. State is
 * shared through the StageNavigator singleton. This code writes the workflow identifiers,
 * activeTaskId, currentTaskId and routerSpecs, and it reads allStages, workflowTemplateId and
 * resultsPending, so the order in which these calls run changes what later calls see.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.CustomerInfoCompanyField
import com.gallerex.sdk.common.data.CustomerInfoDetail
import com.gallerex.sdk.common.data.CustomerInfoField
import com.gallerex.sdk.common.data.CustomerInfoPersonField
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.common.data.Stage.CustomStage
import com.gallerex.sdk.common.data.Stage.DefaultStage
import com.gallerex.sdk.data.ApiClient
import com.gallerex.sdk.data.PostRequest
import com.gallerex.sdk.data.remote.WorkflowStepUrls
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.remote.JsonProvider
import com.gallerex.sdk.data.remote.model.request.CreateSessionRequest
import com.gallerex.sdk.data.remote.model.request.DocumentRequest
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.Section as CustomerSection
import com.gallerex.sdk.data.remote.model.response.DocumentType
import com.gallerex.sdk.data.remote.model.response.DocumentTypes
import com.gallerex.sdk.data.remote.model.response.Field
import com.gallerex.sdk.data.remote.model.response.Section.FieldSection
import com.gallerex.sdk.data.remote.model.response.Section.KeyValueSection
import com.gallerex.sdk.data.remote.model.response.MapTo
import com.gallerex.sdk.data.remote.model.response.PersistenceConstants
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.data.remote.model.response.RawSection
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormLocale
import com.gallerex.sdk.data.remote.model.response.SmartFormLocaleQuestion
import com.gallerex.sdk.data.remote.model.response.SmartFormLocaleSection
import com.gallerex.sdk.data.remote.model.response.SmartFormLocaleFormText
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import com.gallerex.sdk.data.remote.model.response.VisibilityRules
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.domain.model.WorkflowSessionConfiguration
import com.gallerex.sdk.domain.repository.WorkflowRepository
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.data.remote.model.response.mappers.ROUTER_SMART_FORM_TYPE
import com.gallerex.sdk.data.remote.model.response.mappers.ROUTER_SECTION_ID
import com.gallerex.sdk.data.remote.model.response.mappers.extractRouterSpec
import com.gallerex.sdk.presentation.smartform.translation.TranslationSource
import com.gallerex.sdk.utils.ContactTypeUtils
import java.util.EnumSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/**
 * Implements WorkflowRepository over a single ApiClient. The instance holds no state of its own;
 * everything that outlives a call is written to StageNavigator.
 */
class SessionRepositoryImpl(private val sessionApi: ApiClient) : WorkflowRepository {

    override suspend fun loadSessionData(requestData: CreateSessionRequest): WorkflowSessionConfiguration =
        withContext(Dispatchers.IO) {
            return@withContext WorkflowSessionConfiguration(emptyList(), null)
        }

    /**
     * Posts the documents as the step of task request.session and returns the stage of the next task the backend answers with.
     */
    override suspend fun submitSessionRequest(id: String, request: DocumentRequest): Any? =
        withContext(Dispatchers.IO) {
            // Posts the request to the step URL built from the session id. The reply Task
            // identifies which task the backend moved to.
            val task: Task = sessionApi.PostRequest(WorkflowStepUrls.stepUrl(id), request)
            // Looks up the stage whose taskId matches the returned task. The result is null when
            // no stage in StageNavigator.allStages carries that id, for example when the task is
            // not of type "ui" or has a subType that parseStages drops.
            StageNavigator.allStages.firstOrNull { it.taskId == task.taskId }
        }

    /**
     * Delegates to parseWorkflow, so it has the same side effects on StageNavigator as a network
     * fetch.
     */
    override fun parseWorkflowDefinition(workflowDefinition: String) = parseWorkflow(workflowDefinition)

    /**
     * Posts to the same step URL as submitSessionRequest but returns the raw Task without mapping
     * it to a stage. It runs on the caller's dispatcher, since there is no withContext here.
     */
    internal suspend fun submitWorkflow(sessionId: String, request: SessionStepModel): Task =
        sessionApi.PostRequest(WorkflowStepUrls.stepUrl(sessionId), request)

    /**
     * A null code falls back to the stored workflowTemplateId, and to an empty string when that is
     * also null. The also block records the response id as activeTaskId before toConfiguration
     * parses the stages.
     */
    override suspend fun fetchWorkflowDefinition(code: String?) =
        toConfiguration(sessionApi.startOrContinue(code ?: StageNavigator.workflowTemplateId.orEmpty()) {}.also { StageNavigator.activeTaskId = it.id })

    /**
     * Any exception from starting the workflow or from toConfiguration is caught here. The block
     * passed to startOrContinue is what sets resultsPending, in contrast with the empty block used
     * by fetchWorkflowDefinition.
     */
    override suspend fun createWorkflowSession(request: WorkflowSessionRequest) = runCatching {
        toConfiguration(sessionApi.startOrContinue(request.workflowId) { StageNavigator.setResultsPending(true) }.also { StageNavigator.activeTaskId = it.id })
    }.getOrElse { if (StageNavigator.resultsPending) WorkflowSessionConfiguration(emptyList(), null) else throw it }

    fun parseWorkflow(workflowDefinition: String): WorkflowSessionConfiguration {
        // Uses the shared JsonProvider instance, so decoding follows whatever configuration that
        // instance carries.
        val json = JsonProvider.json
        val workflowResponse =
            json.decodeFromString(WorkFlowSessionResponse.serializer(), workflowDefinition)
        return toConfiguration(workflowResponse)
    }

    /**
     * Records the workflow identity on StageNavigator before parsing. parseStages may add router
     * specs while it runs, and currentTaskId ends up as the first stage's taskId, or null when no
     * task produced a stage.
     */
    private fun toConfiguration(workflowResponse: WorkFlowSessionResponse): WorkflowSessionConfiguration {

        StageNavigator.workflowId = workflowResponse.workflowId
        StageNavigator.workflowTemplateId = workflowResponse.workflowTemplateId
        StageNavigator.workflowVersion = workflowResponse.workflowVersion
        StageNavigator.additionalVerificationRules = workflowResponse.additionalVerificationRules
        val stages = parseStages(workflowResponse)
        val configuration = WorkflowSessionConfiguration(stages, workflowResponse.designTokens)
        StageNavigator.currentTaskId = stages.firstOrNull()?.taskId
        return configuration
    }

    companion object {

        /**
         * Keeps only tasks of type "ui", in the order the backend sends them, and builds one stage
         * per task from its subType. Unrecognised subTypes, and OTP tasks with no usable contact
         * type, yield null and are dropped, so the result can be shorter than the task list.
         */
        fun parseStages(sessionResponseModel: WorkFlowSessionResponse): ArrayList<Stage> {
            // Only UI tasks are turned into stages
            val orderedStages = sessionResponseModel.tasks
                .filter { it.type == "ui" }

            val stages = ArrayList<Stage>()

            orderedStages.forEach { task ->
                val stage = when (task.subType) {
                    "welcome_screen" -> {
                        // Each subType branch falls back to the stage's default constructor when
                        // options is absent.
                        val options = task.options
                        if (options != null) {
                            // Title and message come only from the English content. Their line
                            // arrays are joined with the platform separator, so ["Hello","World"]
                            // becomes "Hello\nWorld" on Android; a missing level at any depth
                            // gives null.
                            DefaultStage.Welcome(
                                title = options.content?.en?.title?.joinToString(
                                    System.lineSeparator()
                                ),
                                message = options.content?.en?.message?.joinToString(
                                    System.lineSeparator()
                                )
                            )
                        } else {
                            DefaultStage.Welcome()
                        }
                    }

                    "customer_profile_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Sections are parsed in two passes: raw JSON into typed sections,
                            // then those sections into the flat CustomerInfoField list the stage
                            // expects.
                            val parsedSections = parseSections(options.sections)
                            val customerInfoFields = parseCustomerInfoFields(parsedSections)
                            CustomStage.CustomerInfo(
                                customerInfoFields = customerInfoFields,
                                title = "Customer Information"
                            )
                        } else {
                            CustomStage.CustomerInfo()
                        }

                    }

                    "proof_of_address_document_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // The resulting array lists bank statement before utility bill, each
                            // only when enabled. With documentTypes absent it stays null, so there
                            // is no default type and the vararg below is empty.
                            val parsedDocumentTypes = options.documentTypes?.let { parseProofOfAddressTypes(it) }
                            // The first parsed type becomes the preselected one, and the whole
                            // array is spread into the vararg parameter.
                            CustomStage.ProofOfAddress(
                                proofOfAddressDocumentType = parsedDocumentTypes?.firstOrNull(),
                                proofOfAddressDocumentTypes = *(parsedDocumentTypes ?: emptyArray()),
                                isGuidanceEnabled = options.showGuidance,
                                useLiveCaptureOnly = options.liveCaptureOnly,
                                isMLAssistantEnabled = options.enableMLAssistance,
                                retryLimit = options.retryAttempts
                            )
                        } else {
                            CustomStage.ProofOfAddress()
                        }

                    }

                    "smart_form_capture_screen" -> {
                        val options = task.options
                        // A form whose smartFormType equals the router constant has its router
                        // spec extracted, even when translations is null. A non-null spec is
                        // stored under the task id, with an empty-string key for a null id, so two
                        // such tasks without ids overwrite each other's entry.
                        options?.form?.takeIf { it.smartFormType == ROUTER_SMART_FORM_TYPE }?.let { extractRouterSpec(it, options.translations) }?.let { StageNavigator.routerSpecs[task.taskId.orEmpty()] = it }
                        if (options != null) {
                            val form = options.form
                            val translations = options.translations

                            // A usable smart form needs both the form and its translations; if
                            // either is missing the default SmartForm stage is used.
                            if (form != null && translations != null) {
                                // Copies the translation tree level by level into the SmartForm
                                // types while keeping every map key: locale code to locale,
                                // section id to section, question id to question, option value to
                                // label.
                                val smartFormTranslations = SmartFormTranslations(
                                    translations.formId,
                                    translations.locales.mapValues { localeEntry ->
                                        val locale = localeEntry.value
                                        SmartFormLocale(
                                            SmartFormLocaleFormText(locale.form.title, locale.form.description),
                                            locale.sections.mapValues { sectionEntry ->
                                                val localeSection = sectionEntry.value
                                                SmartFormLocaleSection(
                                                    localeSection.title,
                                                    localeSection.description,
                                                    localeSection.questions.mapValues { questionEntry ->
                                                        val localeQuestion = questionEntry.value
                                                        SmartFormLocaleQuestion(
                                                            localeQuestion.title,
                                                            localeQuestion.description,
                                                            localeQuestion.placeholder,
                                                            localeQuestion.options
                                                        )
                                                    }
                                                )
                                            }
                                        )
                                    }
                                )
                                // Resolution is pinned to the "en" locale code regardless of
                                // device settings.
                                val resolver =
                                    TranslationSource(translations = smartFormTranslations, currentLocaleCode = "en")
                                val formData =
                                    SmartFormData(
                                        smartFormId = form.formId,
                                        description = resolver.resolveOrEmpty { it?.form?.description },
                                        title = resolver.resolveOrEmpty { it?.form?.title },
                                        numberOfSections = form.sections.count { it.sectionId != ROUTER_SECTION_ID },
                                        sections = form.sections.filter { it.sectionId != ROUTER_SECTION_ID }.map { section ->
                                            SectionItem(
                                                sectionId = section.sectionId,
                                                title = resolver.resolveOrEmpty { resolver.findSectionTranslation(it, section.sectionId)?.title },
                                                description = resolver.resolveOrEmpty { resolver.findSectionTranslation(it, section.sectionId)?.description },
                                                numberOfQuestions = section.questions.size,
                                                constraint = section.constraint?.let {
                                                    Constraint(condition = it.condition)
                                                },
                                                questions = section.questions.map { question ->
                                                    QuestionItem(
                                                        questionId = question.questionId,
                                                        title = resolver.resolveOrEmpty {
                                                            // Question titles go through resolveOrEmpty, while
                                                            // descriptions and option labels use resolve, whose
                                                            // nullable result callers must handle.
                                                            resolver.findQuestionTranslation(it, section.sectionId, question.questionId)?.title
                                                        },
                                                        description = resolver.resolve {
                                                            resolver.findQuestionTranslation(it, section.sectionId, question.questionId)?.description
                                                        },
                                                        component = QuestionItemComponent(
                                                            componentType = when (question.component.componentType.trim()
                                                                .lowercase()) {
                                                                "date" -> ComponentType.DATE
                                                                "datetime" -> ComponentType.DATE_TIME
                                                                "singlechoice" -> ComponentType.SINGLE_CHOICE
                                                                "multiplechoice" -> ComponentType.MULTI_CHOICE
                                                                "dropdown" -> ComponentType.DROPDOWN
                                                                "phonenumber" -> ComponentType.PHONE_NUMBER
                                                                "email" -> ComponentType.EMAIL
                                                                "multiselectcountry" -> ComponentType.MULTI_SELECT_COUNTRY
                                                                "paragraph" -> ComponentType.PARAGRAPH
                                                                "shortanswer" -> ComponentType.SHORT_ANSWER
                                                                "fileupload" -> ComponentType.SINGLE_FILE_UPLOAD
                                                                "multifileupload" -> ComponentType.MULTI_FILES_UPLOAD
                                                                "country" -> ComponentType.COUNTRY
                                                                "signature" -> ComponentType.SIGNATURE
                                                                else -> ComponentType.NONE
                                                            },
                                                            placeholder = resolver.resolveOrEmpty {
                                                                // The placeholder is looked up by the same section
                                                                // id and question id pair as the title and
                                                                // description.
                                                                resolver.findQuestionTranslation(it, section.sectionId, question.questionId)?.placeholder
                                                            },
                                                            format = null,
                                                            options = question.component.options?.map { option ->
                                                                QuestionOptionsItem(
                                                                    value = option.value,
                                                                    label = resolver.resolve {
                                                                        // Option labels are looked up by the option's value
                                                                        // in the translated options map. When no translation
                                                                        // resolves, the raw value is shown as the label.
                                                                        resolver.findQuestionTranslation(it, section.sectionId, question.questionId)?.options?.get(option.value)
                                                                    } ?: option.value
                                                                )
                                                            }
                                                        ),
                                                        required = question.required,
                                                        constraint = question.constraint?.let {
                                                            // Question constraints keep only the condition, the
                                                            // same as section constraints above.
                                                            Constraint(condition = it.condition)
                                                        }, null,
                                                        persistenceRule = question.persistenceRule
                                                            ?.let { rule ->
                                                                PersistenceRule(
                                                                    mapTo = rule.mapTo?.let {
                                                                        // Each nested part of the persistence rule is
                                                                        // rebuilt only when the source has it; a missing
                                                                        // mapTo or constants stays null.
                                                                        MapTo(
                                                                            field = it.field,
                                                                            path = it.path
                                                                        )
                                                                    },
                                                                    methodName = rule.methodName,
                                                                    constants = rule.constants?.let {
                                                                        PersistenceConstants(
                                                                            type = it.type,
                                                                            country = it.country,
                                                                            classification = it.classification
                                                                        )
                                                                    },
                                                                    visibilityRules = rule.visibilityRules?.let {
                                                                        // Missing visibility flags default to false, so a
                                                                        // rule that only sets country gives (true, false,
                                                                        // false, false).
                                                                        VisibilityRules(
                                                                            it.country
                                                                                ?: false,
                                                                            it.classification
                                                                                ?: false,
                                                                            it.documentNumber
                                                                                ?: false,
                                                                            it.allowTwoSides
                                                                                ?: false
                                                                        )
                                                                    }
                                                                )
                                                            }
                                                            ?: PersistenceRule("")
                                                    )
                                                }
                                            )
                                        }
                                    )
                                // Guidance and retry settings are passed positionally ahead of the
                                // named form data and translations.
                                CustomStage.SmartForm(
                                    options.showGuidance,
                                    options.retryAttempts,
                                    smartFormData = formData,
                                    translations = smartFormTranslations,
                                )
                            } else {
                                CustomStage.SmartForm()
                            }
                        } else {
                            CustomStage.SmartForm()
                        }
                    }

                    "address_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Auto-complete is on only when the option is exactly true; null
                            // counts as off.
                            CustomStage.AddressCapture(
                                useAutoComplete = options.enableAutoComplete == true,
                                allowedCountries = options.allowedCountries?.mapNotNull { country ->
                                    runCatching { Country.valueOf(
                                        country
                                    ) }.getOrNull()
                                }?.toSet()
                                    ?: EnumSet.allOf(Country::class.java)
                            )
                        } else {
                            CustomStage.AddressCapture()
                        }

                    }

                    "document_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Identity types come out in the order national identity card, driving
                            // licence, residence permit, passport, each only when enabled. The
                            // first becomes the preselected type.
                            val parsedDocumentTypes = options.documentTypes?.let { parseIdentityDocumentTypes(it) }
                            CustomStage.Document(
                                identityDocumentType = parsedDocumentTypes?.firstOrNull(),
                                identityDocumentTypes = *(parsedDocumentTypes ?: emptyArray()),
                                isGuidanceEnabled = options.showGuidance,
                                isMLAssistantEnabled = options.enableMLAssistance,
                                retryLimit = options.retryAttempts,
                                captureDocumentId = options.captureDocumentId
                            ).apply {
                                // strictDocumentSelection is assigned after construction because
                                // it is not among the constructor arguments used here.
                                strictDocumentSelection = options.strictDocumentSelection
                            }
                        } else {
                            CustomStage.Document()
                        }

                    }

                    "biometric_capture_screen" -> {
                        val options = task.options
                        // schemes has no fixed type; the safe cast turns anything that is not a
                        // list into null.
                        val schemes = options?.schemes as? List<*>

                        // Liveness video is chosen only when the list's first element is "video".
                        // For example, ["video","photo"] gives SelfieVideo, while
                        // ["photo","video"] or a bare string "video" gives SelfiePhoto.
                        val isLivenessSelected =
                            schemes?.firstOrNull() == "video"

                        if (isLivenessSelected) {
                            if (options != null) {
                                CustomStage.SelfieVideo(
                                    isGuidanceEnabled = options.showGuidance,
                                    isMLAssistantEnabled = options.enableMLAssistance,
                                    retryLimit = options.retryAttempts
                                )
                            } else {
                                CustomStage.SelfieVideo()
                            }
                        } else {
                            if (options != null) {
                                // The photo variant also passes liveCaptureOnly, which the video
                                // variant does not take.
                                CustomStage.SelfiePhoto(
                                    isGuidanceEnabled = options.showGuidance,
                                    useLiveCaptureOnly = options.liveCaptureOnly,
                                    isMLAssistantEnabled = options.enableMLAssistance,
                                    retryLimit = options.retryAttempts
                                )
                            } else {
                                CustomStage.SelfiePhoto()
                            }
                        }

                    }

                    "consent_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Only the English title lines are used here; consentUrl comes from
                            // customUrl, and no message is read.
                            DefaultStage.UserConsent(
                                title = options.content?.en?.title?.joinToString(
                                    System.lineSeparator()
                                ),
                                consentUrl = options.customUrl
                            )
                        } else {
                            DefaultStage.UserConsent()
                        }
                    }

                    "complete_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Title and message are joined the same way as in the welcome stage
                            // and passed positionally.
                            DefaultStage.Complete(
                                options.content?.en?.title?.joinToString(System.lineSeparator()),
                                options.content?.en?.message?.joinToString(System.lineSeparator())
                            )
                        } else {
                            DefaultStage.Complete()
                        }

                    }

                    "eid_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // schemes is forwarded unchanged, whatever its runtime type.
                            CustomStage.EID(schemes = options.schemes)
                        } else {
                            CustomStage.EID()
                        }
                    }

                    "otp_capture_screen" -> {
                        // schemes may be a single contact type or a list of them
                        val schemes = task.options?.schemes
                        // A single string becomes a one-element list, and non-string entries of a
                        // list are discarded. Any other shape, including null, gives an empty
                        // list.
                        val contactTypes = when (schemes) {
                            is String -> listOf(schemes)
                            is List<*> -> schemes.filterIsInstance<String>()
                            else -> emptyList()
                        }
                        val distinctContactTypes =
                            ContactTypeUtils.distinctContactTypes(contactTypes)
                        // The OTP stage exists only when the distinct contact types are non-empty;
                        // otherwise the task produces no stage and is dropped.
                        if (distinctContactTypes.isNotEmpty()) {
                            CustomStage.OTP(mode = distinctContactTypes)
                        } else {
                            null
                        }
                    }

                    else -> null
                }
                // taskId is assigned after construction, so every surviving stage can later be
                // matched by submitSessionRequest and by currentTaskId.
                stage?.taskId = task.taskId
                stage?.let { stages.add(it) }
            }
            return stages
        }

        /**
         * Adds exactly one document type per call, built by factory from the element's country
         * set. Names are matched by Country.valueOf and unknown ones are skipped, so a list of one
         * known and one unknown name yields a one-element set. A null element or null countries
         * gives an empty set.
         */
        fun addCountries(
            list: ArrayList<IdentityDocumentType>,
            element: DocumentType?,
            factory: (EnumSet<Country>) -> IdentityDocumentType,
        ) {
            // Unknown country codes are skipped
            val countries = element?.countries
                ?.mapNotNull { runCatching { Country.valueOf(it) }.getOrNull() }
                ?.toCollection(EnumSet.noneOf(Country::class.java))
                ?: EnumSet.noneOf(Country::class.java)
            list.add(factory(countries))
        }

        /**
         * Only enabled entries are included. The passport entry is added without any country set.
         */
        fun parseIdentityDocumentTypes(parseDocumentTypes: DocumentTypes): Array<IdentityDocumentType> {
            val list = ArrayList<IdentityDocumentType>()
            parseDocumentTypes.nationalIdentityCard?.takeIf { it.enabled }?.let {
                addCountries(list, it, IdentityDocumentType::NationalIdentityCard)
            }
            parseDocumentTypes.drivingLicense?.takeIf { it.enabled }?.let {
                addCountries(list, it, IdentityDocumentType::DrivingLicence)
            }
            parseDocumentTypes.residencePermit?.takeIf { it.enabled }?.let {
                addCountries(list, it, IdentityDocumentType::ResidencePermit)
            }
            parseDocumentTypes.passport?.takeIf { it.enabled }?.let {
                list.add(IdentityDocumentType.Passport())
            }
            return list.toTypedArray()
        }

        /**
         * Proof-of-address types carry no country data and are added only when enabled.
         */
        fun parseProofOfAddressTypes(parseDocumentTypes: DocumentTypes): Array<ProofOfAddressDocumentType> {
            val list = ArrayList<ProofOfAddressDocumentType>()
            parseDocumentTypes.bankStatement?.takeIf { it.enabled }?.let {
                list.add(ProofOfAddressDocumentType.BankStatement())
            }
            parseDocumentTypes.utilityBill?.takeIf { it.enabled }?.let {
                list.add(ProofOfAddressDocumentType.UtilityBill())
            }
            return list.toTypedArray()
        }

        /**
         * Keeps section order and silently skips any section that cannot be parsed. A null input
         * returns an empty list.
         */
        fun parseSections(sections: List<RawSection>?): List<CustomerSection> {
            if (sections == null) return emptyList()
            val resultSections = mutableListOf<CustomerSection>()
            for (rawSection in sections) {
                val parsedSection = try {
                    // The fields payload is turned back into a string and reparsed so its shape
                    // can be inspected. An array means typed fields; an object means a flag map.
                    val jsonElement = Json.parseToJsonElement(rawSection.fields.toString())
                    when (jsonElement) {
                        is JsonArray -> {
                            // The default Json instance rejects unknown keys, so one field with an
                            // extra property throws and the whole section is skipped.
                            val fields = jsonElement.map { element ->
                                Json.decodeFromJsonElement(Field.serializer(), element)
                            }
                            FieldSection(rawSection.name, fields)
                        }

                        is JsonObject -> {
                            // Every object value must be a boolean primitive. A nested object, or
                            // a string like "yes", throws and drops the section.
                            val map = jsonElement.mapValues { entry ->
                                entry.value.jsonPrimitive.boolean
                            }
                            KeyValueSection(rawSection.name, map)
                        }

                        else -> null
                    }
                } catch (e: Exception) {
                    // The failure goes to standard output and parsing continues with the next
                    // section.
                    println("Skipping invalid section due to: ${e.message}")
                    null
                }
                parsedSection?.let { resultSections.add(it) }
            }
            return resultSections
        }

        /**
         * Only FieldSection entries named companyDetails, personDetails or
         * nationalIdentifierDetails contribute; key-value sections and other names are ignored.
         * Within one section, contact fields are added in field order before that section's
         * Details entry. A company section with fields [name, email] therefore yields [Email,
         * Details(Company([NAME]))].
         */
        fun parseCustomerInfoFields(sections: List<CustomerSection>?): ArrayList<CustomerInfoField> {
            val fields = ArrayList<CustomerInfoField>()
            println("Section : {$sections.toString()}")
            sections?.forEach { section ->
                if (section is FieldSection) {
                    when (section.name) {
                        "companyDetails" -> {
                            val companyFields = section.fields?.mapNotNull { field ->
                                when (field.keyName) {
                                    "name" -> CustomerInfoCompanyField.NAME
                                    "registrationNumber" -> CustomerInfoCompanyField.REGISTRATION_NUMBER
                                    "website" -> CustomerInfoCompanyField.WEBSITE
                                    "incorporationType" -> CustomerInfoCompanyField.INCORPORATION_TYPE
                                    "incorporationCountry" -> CustomerInfoCompanyField.INCORPORATION_COUNTRY
                                    else -> null
                                }
                            }

                            // Contact fields are added once per occurrence with no de-duplication,
                            // so an email key in both the company and person sections adds Email
                            // twice.
                            section.fields?.forEach { field ->
                                when (field.keyName) {
                                    "externalId" -> fields.add(CustomerInfoField.ExternalId)
                                    "mobile" -> fields.add(CustomerInfoField.Mobile)
                                    "email" -> fields.add(CustomerInfoField.Email)
                                    "telephone" -> fields.add(CustomerInfoField.Telephone)
                                    "joinedDate" -> fields.add(CustomerInfoField.JoinedDate)
                                }
                            }

                            // The company detail is added only when at least one known company key
                            // was present.
                            if (!companyFields.isNullOrEmpty()) {
                                fields.add(CustomerInfoField.Details(CustomerInfoDetail.Company(companyFields)))
                            }
                        }
                        "personDetails" -> {
                            // Unknown keys map to null and are dropped by mapNotNull, so only
                            // recognised person keys form the Person detail.
                            val personFields = section.fields?.mapNotNull { field ->
                                when (field.keyName) {
                                    "firstName" -> CustomerInfoPersonField.FIRST_NAME
                                    "middleName" -> CustomerInfoPersonField.MIDDLE_NAME
                                    "lastName" -> CustomerInfoPersonField.LAST_NAME
                                    "dateOfBirth" -> CustomerInfoPersonField.DATE_OF_BIRTH
                                    "gender" -> CustomerInfoPersonField.GENDER
                                    "nationality" -> CustomerInfoPersonField.NATIONALITY
                                    "birthCountry" -> CustomerInfoPersonField.BIRTH_COUNTRY
                                    "nationalIdentityNumber" -> CustomerInfoPersonField.NATIONAL_IDENTITY_NUMBER
                                    "taxIdentificationNumber" -> CustomerInfoPersonField.TAX_IDENTIFICATION_NUMBER
                                    else -> null
                                }
                            }

                            section.fields?.forEach { field ->
                                when (field.keyName) {
                                    "externalId" -> fields.add(CustomerInfoField.ExternalId)
                                    "mobile" -> fields.add(CustomerInfoField.Mobile)
                                    "email" -> fields.add(CustomerInfoField.Email)
                                    "telephone" -> fields.add(CustomerInfoField.Telephone)
                                    "joinedDate" -> fields.add(CustomerInfoField.JoinedDate)
                                }
                            }

                            // The person detail is likewise added only when at least one known
                            // person key was present.
                            if (!personFields.isNullOrEmpty()) {
                                fields.add(CustomerInfoField.Details(CustomerInfoDetail.Person(personFields)))
                            }
                        }
                        "nationalIdentifierDetails" -> {
                            // This branch ignores contact keys; only identifier keys are kept.
                            val personFields = section.fields?.mapNotNull { field ->
                                val personField = when (field.keyName) {
                                    "ssn" -> CustomerInfoPersonField.SSN
                                    "socialInsuranceNumber" -> CustomerInfoPersonField.SOCIAL_INSURANCE_NUMBER
                                    "taxNumber" -> CustomerInfoPersonField.TAX_NUMBER
                                    "nationalIdentityNumber" -> CustomerInfoPersonField.NATIONAL_IDENTITY_NUMBER
                                    "taxIdentificationNumber" -> CustomerInfoPersonField.TAX_IDENTIFICATION_NUMBER
                                    else -> null
                                }
                                // Each identifier keeps the required flag from its backend field,
                                // through the data-class copy.
                                personField?.copy(required = field.required)
                            }

                            // Each identifier becomes its own Person detail, so a section with ssn
                            // and taxNumber adds two Details entries, one per field.
                            personFields?.forEach { personField ->
                                fields.add(CustomerInfoField.Details(CustomerInfoDetail.Person(listOf(personField))))
                            }
                        }
                    }
                }
            }
            // Returns an empty list when sections is null or nothing matched.
            return fields
        }
    }
}
