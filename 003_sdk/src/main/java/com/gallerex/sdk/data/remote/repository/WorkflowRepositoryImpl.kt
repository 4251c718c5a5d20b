/*
 * Converts a workflow session description into an ordered list of UI stages, fetched from the
 * remote API or decoded from a JSON string. toStages keeps only tasks whose type is "ui" and
 * switches on each task's subType to build a Stage, using private helpers that turn raw sections
 * into customer-info fields and document-type flags into document-type arrays. The repository
 * methods wrap the API calls in Dispatchers.IO and pack the stages with the response's design
 * tokens into a StagesState. StageNavigator is shared global state: the fetch and JSON paths clear
 * it first, toStages stores router smart-form specs in it, and the JSON path also copies workflow
 * fields into it.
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
import com.gallerex.sdk.data.RemoteApiService
import com.gallerex.sdk.data.remote.JsonProvider
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.data.remote.model.response.DocumentType
import com.gallerex.sdk.data.remote.model.response.DocumentTypes
import com.gallerex.sdk.data.remote.model.response.Field
import com.gallerex.sdk.data.remote.model.response.RawSection
import com.gallerex.sdk.data.remote.model.response.Section
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.data.remote.model.response.mappers.extractRouterSpec
import com.gallerex.sdk.data.remote.model.response.mappers.mapFormToSmartFormData
import com.gallerex.sdk.data.remote.model.response.toModel
import com.gallerex.sdk.domain.model.StagesState
import com.gallerex.sdk.domain.repository.WorkflowRepository
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.utils.ContactTypeClassifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import java.util.EnumSet

/**
 * Holds no state of its own beyond the API service; all stage mapping lives in the companion
 * object so it can also be called without an instance.
 */
class WorkflowRepositoryImpl(private val sessionApi: RemoteApiService) : WorkflowRepository {

    companion object {
        /**
         * Builds a country set from the document type's country names, passes it to the factory
         * and appends the resulting document type to the list. A null type gives an empty set
         * rather than skipping the add.
         */
        private fun addMappedCountries(
            list: ArrayList<IdentityDocumentType>,
            type: DocumentType?,
            function: (EnumSet<Country>) -> IdentityDocumentType
        ) {
            val enumSetCreateCountries = run {
                val type2 = type?.countries
                if (type2 != null) {
                    val listCreate = mutableListOf<Country>()
                    for (item in type2) {
                        // valueOf is exact and case-sensitive, and it throws on names with no
                        // matching constant; runCatching turns that into null so an unknown name
                        // is dropped instead of failing the whole stage.
                        val countryOrNull = runCatching { Country.valueOf(item) }.getOrNull()
                        if (countryOrNull != null) {
                            listCreate.add(countryOrNull)
                        }
                    }
                    // Copying into an EnumSet removes duplicate names. For example, the names A, A
                    // and an unknown Z give a one-element set, assuming A is a constant.
                    listCreate.toCollection(EnumSet.noneOf(Country::class.java))
                } else {
                    EnumSet.noneOf(Country::class.java)
                }
            }
            list.add(function.invoke(enumSetCreateCountries))
        }

        /**
         * Walks only FieldSection entries and dispatches on the section name. Sections with any
         * other name, and KeyValueSection entries, add nothing. The result is a flat list in
         * section order, so two sections that both carry contact keys such as email add that field
         * twice.
         */
        private fun toCustomerInfoFields(list: List<Section>?): ArrayList<CustomerInfoField> {
            val fields = ArrayList<CustomerInfoField>()
            println("Section : {$list.toString()}")
            if (list != null) {
                for (section in list) {
                    if (section is Section.FieldSection) {
                        when (section.name) {
                            "companyDetails" -> {
                                // Collects the recognised company keys in field order. Unknown
                                // keys are dropped by mapNotNull, so a section with only contact
                                // keys gives an empty list.
                                val companyFields = section.fields?.mapNotNull { field ->
                                    when (field.key) {
                                        "name" -> CustomerInfoCompanyField.NAME
                                        "incorporationType" -> CustomerInfoCompanyField.INCORPORATION_TYPE
                                        "incorporationCountry" -> CustomerInfoCompanyField.INCORPORATION_COUNTRY
                                        "registrationNumber" -> CustomerInfoCompanyField.REGISTRATION_NUMBER
                                        "website" -> CustomerInfoCompanyField.WEBSITE
                                        else -> null
                                    }
                                }
                                // Contact-style keys are checked in a second pass over the same
                                // fields and become top-level CustomerInfoField entries, not part
                                // of the company detail.
                                section.fields?.forEach { field ->
                                    when (field.key) {
                                        "externalId" -> fields.add(CustomerInfoField.ExternalId)
                                        "email" -> fields.add(CustomerInfoField.Email)
                                        "telephone" -> fields.add(CustomerInfoField.Telephone)
                                        "mobile" -> fields.add(CustomerInfoField.Mobile)
                                        "joinedDate" -> fields.add(CustomerInfoField.JoinedDate)
                                    }
                                }
                                // Only adds a Company detail when at least one company key
                                // matched. A null fields list gives null here and is skipped the
                                // same way as an empty one.
                                if (!companyFields.isNullOrEmpty()) {
                                    fields.add(CustomerInfoField.Details(CustomerInfoDetail.Company(companyFields)))
                                }
                            }
                            "personDetails" -> {
                                // Same two-pass scheme as the company branch, using person keys.
                                // nationalIdentityNumber and taxIdentificationNumber are accepted
                                // here as well as in nationalIdentifierDetails.
                                val personFields = section.fields?.mapNotNull { field ->
                                    when (field.key) {
                                        "gender" -> CustomerInfoPersonField.GENDER
                                        "firstName" -> CustomerInfoPersonField.FIRST_NAME
                                        "middleName" -> CustomerInfoPersonField.MIDDLE_NAME
                                        "lastName" -> CustomerInfoPersonField.LAST_NAME
                                        "dateOfBirth" -> CustomerInfoPersonField.DATE_OF_BIRTH
                                        "nationality" -> CustomerInfoPersonField.NATIONALITY
                                        "nationalIdentityNumber" -> CustomerInfoPersonField.NATIONAL_IDENTITY_NUMBER
                                        "birthCountry" -> CustomerInfoPersonField.BIRTH_COUNTRY
                                        "taxIdentificationNumber" -> CustomerInfoPersonField.TAX_IDENTIFICATION_NUMBER
                                        else -> null
                                    }
                                }
                                section.fields?.forEach { field ->
                                    when (field.key) {
                                        "externalId" -> fields.add(CustomerInfoField.ExternalId)
                                        "email" -> fields.add(CustomerInfoField.Email)
                                        "telephone" -> fields.add(CustomerInfoField.Telephone)
                                        "mobile" -> fields.add(CustomerInfoField.Mobile)
                                        "joinedDate" -> fields.add(CustomerInfoField.JoinedDate)
                                    }
                                }
                                if (!personFields.isNullOrEmpty()) {
                                    fields.add(CustomerInfoField.Details(CustomerInfoDetail.Person(personFields)))
                                }
                            }
                            "nationalIdentifierDetails" -> {
                                // Unlike the other branches, each recognised identifier becomes
                                // its own Person detail holding a single field. The field's
                                // required flag is copied onto it, so three identifiers give three
                                // separate Details entries.
                                section.fields?.forEach { field ->
                                    val key = field.key
                                    val required = field.required
                                    val personField: CustomerInfoPersonField? = when (key) {
                                        "nationalIdentityNumber" ->
                                            CustomerInfoPersonField.NATIONAL_IDENTITY_NUMBER.copy(required = required)
                                        "ssn" ->
                                            CustomerInfoPersonField.SSN.copy(required = required)
                                        "taxNumber" ->
                                            CustomerInfoPersonField.TAX_NUMBER.copy(required = required)
                                        "taxIdentificationNumber" ->
                                            CustomerInfoPersonField.TAX_IDENTIFICATION_NUMBER.copy(required = required)
                                        "socialInsuranceNumber" ->
                                            CustomerInfoPersonField.SOCIAL_INSURANCE_NUMBER.copy(required = required)
                                        else -> null
                                    }
                                    if (personField != null) {
                                        fields.add(CustomerInfoField.Details(CustomerInfoDetail.Person(listOf(personField))))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return fields
        }

        /**
         * Re-parses each raw section's fields so that one section name can carry either a field
         * list or a map of flags. A null input returns an empty list, and a section that fails to
         * decode is skipped without dropping the rest.
         */
        private fun parseSections(list: List<RawSection>?): List<Section> {
            if (list == null) {
                return emptyList<Section>()
            }
            val sectionList = ArrayList<Section>()
            for (raw in list) {
                val sectionFromRaw = try {
                    // Parses the text form of raw.fields back into a JsonElement, so the shape of
                    // the JSON decides which Section subtype is built.
                    val fieldsJson = Json.parseToJsonElement(raw.fields.toString())
                    when (fieldsJson) {
                        is JsonArray -> {
                            // list<Field> path
                            val fields = fieldsJson.map { element ->
                                Json.decodeFromJsonElement(Field.serializer(), element)
                            }
                            // Every array element must decode as a Field. One bad element throws,
                            // and the catch below drops the whole section.
                            Section.FieldSection(name = raw.name, fields = fields)
                        }
                        is JsonObject -> {
                            // Each value must be a JSON boolean primitive; jsonPrimitive.boolean
                            // throws on anything else, so a single non-boolean value skips the
                            // section.
                            Section.KeyValueSection(name = raw.name, fields = fieldsJson.mapValues { it.value.jsonPrimitive.boolean })
                        }
                        else -> null
                    }
                } catch (e: Exception) {
                    println("Skipping invalid section due to: ${e.message}")
                    null
                }
                // Sections whose JSON was neither array nor object come through as null and are
                // left out too.
                sectionFromRaw?.let { sectionList.add(it) }
            }
            return sectionList
        }

        /**
         * Builds one stage per supported UI task, keeping task order. Tasks with an unrecognised
         * subType, and OTP tasks with no usable contact type, leave stage null and are not added,
         * so the result can be shorter than the task list.
         */
        fun toStages(sessionResponseModel: WorkFlowSessionResponse): ArrayList<Stage> {
            val uiTasks = sessionResponseModel.tasks.filter { it.type == "ui" }
            val stages = ArrayList<Stage>()
            for (task in uiTasks) {
                var stage: Stage? = null
                when (task.subType) {
                    "smart_form_capture_screen" -> {
                        val options = task.options
                        val form = options?.form
                        val translations = options?.translations
                        // All three of options, form and translations are needed to build the form
                        // data. If any is missing, a default SmartForm is used instead of failing.
                        if (options != null && form != null && translations != null) {
                            // The parsed translations feed both the form mapping and the stage
                            // itself, so they are parsed only once.
                            val parsedTransaltions = translations.toModel()
                            // Map the raw form schema to smart form data
                            val initialFormData = mapFormToSmartFormData(
                                form = form,
                                translations = parsedTransaltions,
                                localeTag = "en"
                            )
                            // showGuidance and retryAttempts come only from this branch; the
                            // fallback relies on the stage's own defaults.
                            stage = Stage.CustomStage.SmartForm(
                                showGuidance = options.showGuidance,
                                retryAttempts = options.retryAttempts,
                                formData = initialFormData,
                                translations = parsedTransaltions
                            )
                        } else {
                            stage = Stage.CustomStage.SmartForm()
                        }
                    }
                    "customer_profile_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Sections are first split into field or key-value form and then
                            // mapped to customer-info fields. The title is always the fixed
                            // English string, whatever the options hold.
                            stage = Stage.CustomStage.CustomerInfo(
                                fields = toCustomerInfoFields(parseSections(options.sections)),
                                customTitle = "Customer Information"
                            )
                        } else {
                            stage = Stage.CustomStage.CustomerInfo()
                        }
                    }
                    "address_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // enableAutoComplete is true only for an explicit true, so null counts
                            // as false.
                            stage = Stage.CustomStage.AddressCapture(
                                enableAutoComplete = options.enableAutoComplete == true,
                                allowedCountries = options.allowedCountries?.mapNotNull { runCatching { Country.valueOf(it) }.getOrNull() }?.toSet() ?: EnumSet.allOf(Country::class.java)
                            )
                        } else {
                            stage = Stage.CustomStage.AddressCapture()
                        }
                    }
                    "eid_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            stage = Stage.CustomStage.EID(schemes = options.schemes)
                        } else {
                            stage = Stage.CustomStage.EID()
                        }
                    }
                    "document_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // A null documentTypes leads to a null first type and an empty array
                            // below.
                            val identityDocumentTypes = options.documentTypes?.toIdentityDocumentTypes()
                            val arrayIdentityDocumentTypes = identityDocumentTypes ?: arrayOf()
                            // Document-ID capture needs both the option set to true and
                            // StageNavigator.finished, so it depends on navigator state at the
                            // moment the stages are built.
                            val mCaptureDocumentId = if (StageNavigator.finished && options.captureDocumentId == true) true else false
                            // The first identity type is passed on its own and then the whole
                            // array is spread after it, so that first type also appears in the
                            // varargs. With no enabled types this passes null and nothing else.
                            val documentCapture = Stage.CustomStage.Document(
                                identityDocumentTypes?.firstOrNull(),
                                *arrayIdentityDocumentTypes,
                                showGuidance = options.showGuidance,
                                enableMLAssistance = options.enableMLAssistance,
                                retryAttempts = options.retryAttempts,
                                captureDocumentId = mCaptureDocumentId
                            )
                            // strictDocumentSelection is set after construction rather than passed
                            // to the constructor.
                            documentCapture.strictDocumentSelection = options.strictDocumentSelection
                            stage = documentCapture
                        } else {
                            stage = Stage.CustomStage.Document()
                        }
                    }
                    "proof_of_address_document_capture_screen" -> {
                        val options = task.options
                        if (options != null) {
                            val proofOfAddressDocumentTypes = options.documentTypes?.toProofOfAddressDocumentTypes()
                            val arrayProofOfAddressDocumentTypes = proofOfAddressDocumentTypes ?: arrayOf()
                            // Same first-plus-spread pattern as the identity document stage, using
                            // bank statement and utility bill types in that order.
                            stage = Stage.CustomStage.ProofOfAddress(
                                proofOfAddressDocumentTypes?.firstOrNull(),
                                *arrayProofOfAddressDocumentTypes,
                                showGuidance = options.showGuidance,
                                liveCaptureOnly = options.liveCaptureOnly,
                                enableMLAssistance = options.enableMLAssistance,
                                retryAttempts = options.retryAttempts
                            )
                        } else {
                            stage = Stage.CustomStage.ProofOfAddress()
                        }
                    }
                    "biometric_capture_screen" -> {
                        // mode is checked as a list; video is picked only when its first element
                        // is the string "video". A null mode, a plain string or any other first
                        // element leads to the photo branch.
                        val list = task.options?.mode as? List<*>
                        if (list?.firstOrNull() == "video") {
                            val options = task.options
                            if (options != null) {
                                stage = Stage.CustomStage.SelfieVideo(
                                    options.showGuidance,
                                    options.enableMLAssistance,
                                    options.retryAttempts
                                )
                            } else {
                                stage = Stage.CustomStage.SelfieVideo()
                            }
                        } else {
                            val options = task.options
                            if (options != null) {
                                stage = Stage.CustomStage.SelfiePhoto(
                                    options.showGuidance,
                                    options.liveCaptureOnly,
                                    options.enableMLAssistance,
                                    options.retryAttempts
                                )
                            } else {
                                stage = Stage.CustomStage.SelfiePhoto()
                            }
                        }
                    }
                    "consent_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Builds the text from the English content's title lines joined with
                            // the platform line separator. It is null if content, the English
                            // entry or the title is missing.
                            stage = Stage.DefaultStage.UserConsent(
                                text = options.content?.en?.title?.joinToString(System.lineSeparator()),
                                customUrl = options.customUrl
                            )
                        } else {
                            stage = Stage.DefaultStage.UserConsent()
                        }
                    }
                    "otp_capture_screen" -> {
                        // mode may arrive as one string or as a list. Non-string list entries are
                        // dropped, and any other shape gives an empty list.
                        val rawMode = task.options?.mode
                        val rawList = when (rawMode) {
                            is String -> listOf(rawMode)
                            is List<*> -> rawMode.filterIsInstance<String>()
                            else -> emptyList()
                        }
                        val parsedTypes = ContactTypeClassifier.toContactTypes(rawList)

                        // With no recognised contact types the OTP task gives no stage at all,
                        // rather than a default one.
                        if (parsedTypes.isNotEmpty()) {
                            stage = Stage.CustomStage.OTP(
                                type = parsedTypes
                            )
                        } else {
                            stage = null
                        }
                    }
                    "welcome_screen" -> {
                        val options = task.options
                        if (options != null) {
                            // Welcome and Complete both read English content only: title lines
                            // become text and message lines become label, each joined with the
                            // line separator.
                            stage = Stage.DefaultStage.Welcome(
                                text = options.content?.en?.title?.joinToString(System.lineSeparator()),
                                label = options.content?.en?.message?.joinToString(System.lineSeparator())
                            )
                        } else {
                            stage = Stage.DefaultStage.Welcome()
                        }
                    }
                    "complete_screen" -> {
                        val options = task.options
                        if (options != null) {
                            stage = Stage.DefaultStage.Complete(
                                text = options.content?.en?.title?.joinToString(System.lineSeparator()),
                                label = options.content?.en?.message?.joinToString(System.lineSeparator())
                            )
                        } else {
                            stage = Stage.DefaultStage.Complete()
                        }
                    }
                }

                // The task id is copied onto every built stage so later navigation and result
                // storage can key on it. It runs after the when because each branch builds a
                // different Stage type.
                stage?.taskId = task.taskId

                // Store the router smart form spec by task id
                if (task.subType == "smart_form_capture_screen") {
                    val options = task.options
                    val form = options?.form
                    if (options != null && form != null && form.smartFormType == "router_smart_form") {
                        val spec = extractRouterSpec(form, options.translations)
                        val tId = task.taskId
                        if (spec != null && tId != null) {
                            StageNavigator.stageResults[tId] = spec
                        }
                    }
                }

                stage?.let { stages.add(it) }
            }
            return stages
        }

        /**
         * Checks each identity document type in a fixed order: national identity card, driving
         * licence, residence permit, passport. That order decides which type toStages passes
         * first. Only an explicit enabled true adds a type, and passports carry no country set.
         */
        fun DocumentTypes.toIdentityDocumentTypes(): Array<IdentityDocumentType> {
            val identityDocumentTypes = ArrayList<IdentityDocumentType>()
            if (nationalIdentityCard?.enabled == true) {
                addMappedCountries(identityDocumentTypes, nationalIdentityCard) { IdentityDocumentType.NationalIdentityCard(it) }
            }
            if (drivingLicense?.enabled == true) {
                addMappedCountries(identityDocumentTypes, drivingLicense) { IdentityDocumentType.DrivingLicense(it) }
            }
            if (residencePermit?.enabled == true) {
                addMappedCountries(identityDocumentTypes, residencePermit) { IdentityDocumentType.ResidencePermit(it) }
            }
            if (passport?.enabled == true) {
                identityDocumentTypes.add(IdentityDocumentType.Passport())
            }
            return identityDocumentTypes.toTypedArray()
        }

        /**
         * Adds bank statement and then utility bill when each is explicitly enabled. Neither
         * carries country data, and with neither enabled the array is empty.
         */
        fun DocumentTypes.toProofOfAddressDocumentTypes(): Array<ProofOfAddressDocumentType> {
            val proofOfAddressDocumentTypes = ArrayList<ProofOfAddressDocumentType>()
            if (bankStatement?.enabled == true) {
                proofOfAddressDocumentTypes.add(ProofOfAddressDocumentType.BankStatement())
            }
            if (utilityBill?.enabled == true) {
                proofOfAddressDocumentTypes.add(ProofOfAddressDocumentType.UtilityBill())
            }
            return proofOfAddressDocumentTypes.toTypedArray()
        }
    }

    /**
     * Clears the shared navigator session before the request, so the stages stored in
     * StageNavigator match this response. Any API or mapping exception propagates to the caller,
     * and the empty initial state is never returned in that case.
     */
    override suspend fun fetchWorkFlowCheckSession(sessionRequest: WorkflowSessionRequest): StagesState {
        var stagesState = StagesState(stages = emptyList(), designTokens = null)
        StageNavigator.clearSession()
        // The request and the mapping both run on the IO dispatcher, and the result is handed out
        // through the captured variable.
        withContext(Dispatchers.IO) {
            val response = sessionApi.fetchWorkflowSession(sessionRequest)
            stagesState = StagesState(stages = toStages(response), designTokens = response.designTokens)
        }
        return stagesState
    }

    /**
     * Sends one session step on the IO dispatcher; the API's result is discarded.
     */
    override suspend fun postWorkflowCheckUpdate(sessionId: String, sessionStepModel: SessionStepModel) {
        withContext(Dispatchers.IO) {
            sessionApi.postWorkflowSessionStep(sessionId, sessionStepModel)
        }
    }

    /**
     * Unlike the fetch path, this one leaves StageNavigator uncleared, so router specs stored here
     * are added to any from an earlier session.
     */
    override suspend fun getWorkflowCheckSession(sessionId: String): StagesState {
        var stagesState = StagesState(stages = emptyList(), designTokens = null)
        withContext(Dispatchers.IO) {
            val response = sessionApi.getWorkflowSession(sessionId)
            stagesState = StagesState(stages = toStages(response), designTokens = response.designTokens)
        }
        return stagesState
    }

    /**
     * Runs synchronously and uses the shared JsonProvider configuration, not the default Json used
     * in parseSections. A malformed definition throws from decodeFromString after the navigator
     * has already been cleared.
     */
    override fun getWorkflowCheckSessionFromJson(workflowDefinition: String): StagesState {
        StageNavigator.clearSession()
        val workFlowSessionResponse = JsonProvider.JSON.decodeFromString(
            WorkFlowSessionResponse.serializer(),
            workflowDefinition
        )
        // Copies workflow-level values into the navigator before the stages are built, so they are
        // in place if mapping reads navigator state.
        StageNavigator.customerToken = workFlowSessionResponse.workflowTemplateId
        StageNavigator.flowId = workFlowSessionResponse.workflowId
        StageNavigator.retryCount = workFlowSessionResponse.workflowVersion
        StageNavigator.pendingStages = workFlowSessionResponse.additionalVerificationRules
        val stages = toStages(workFlowSessionResponse)
        val stagesState = StagesState(stages = stages, designTokens = workFlowSessionResponse.designTokens)
        // Starts navigation at the first built stage's task; with no supported UI tasks this is
        // null.
        StageNavigator.taskId = stages.firstOrNull()?.taskId
        return stagesState
    }

    /**
     * Returns the API result untyped, as Any?, and leaves interpretation to the caller; the call
     * itself runs on the IO dispatcher.
     */
    override suspend fun updateSessionWithTokenInBytes(input: String, sessionModel: SessionStepModel): Any? {
        var update: Any? = null
        withContext(Dispatchers.IO) {
            update = sessionApi.updateWorkflowSession(input, sessionModel)
        }
        return update
    }
}
