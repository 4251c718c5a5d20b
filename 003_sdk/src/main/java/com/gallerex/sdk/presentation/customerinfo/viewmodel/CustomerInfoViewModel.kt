/*
 * Backs a customer personal-info form: it builds the question list once from navigation data,
 * stores the answers, and derives error messages and hidden fields from those answers. The init
 * block reads the customer info, adds a tax-number question, drops fields the tax configuration
 * removes, and publishes the result to questionsFlow. It can also prefill answersFlow from the
 * session's customer details. validationResults and excludedFields recompute whenever
 * questionsFlow or answersFlow emits, while onAnswerChanged keeps a separate per-field validity
 * map through the shared hasValidationError check. visibleQuestions changes only when
 * updateVisibleQuestions is called, and onContinue moves the flow on to the next stage.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.DocumentReference
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.customerinfo.PersonalInfoFieldFilter
import com.gallerex.sdk.domain.usecase.customerinfo.PersonalInfoQuestionAugmenter
import com.gallerex.sdk.domain.usecase.customerinfo.TaxNumberFieldResolver
import com.gallerex.sdk.navigation.CustomerInfoNavigationData
import com.gallerex.sdk.navigation.GovIdCaptureRoute
import com.gallerex.sdk.navigation.NavigateToTaskAction
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.navigation.navExtract
import com.gallerex.sdk.navigation.restoreNavData
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.utils.getLocalCountryCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The primary constructor takes the tax-field resolver directly; the secondary constructor
 * supplies it from DependencyContainer.
 */
class CustomerInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTaxFieldConfigUseCase: TaxNumberFieldResolver
) : BaseViewModel(savedStateHandle) {

    /**
     * Resolves the tax field config use case from the dependency container.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        savedStateHandle,
        DependencyContainer.taxFieldConfigUseCase
    )

    // Internal map: question.id -> answer
    val answersFlow = MutableStateFlow<Map<String, String>>(mutableMapOf())
    /**
     * Keys are persistenceRule.field values. Values are stored untrimmed, and blank answers are
     * removed rather than stored (see updateAnswer).
     */
    val answers: StateFlow<Map<String, String>> = answersFlow.asStateFlow()

    /**
     * Written once in init and read by both derived flows below.
     */
    private val questionsFlow =
        MutableStateFlow<List<QuestionItem>>(emptyList())

    /**
     * Maps each failing field to one message. Only required questions that have a format can
     * appear here, and a question that passes its check is left out of the map.
     */
    val validationResults: StateFlow<Map<String, String>> =
        combine(questionsFlow, answersFlow) { questions, answersMap ->
            val resultMap = mutableMapOf<String, String>()
            questions.forEach { question ->
                val id = question.persistenceRule.field
                // A missing key means the answer was blank or never entered, so it is checked as
                // an empty string.
                val answer = answersMap[id] ?: ""
                // The trimmed copy only chooses between messages; hasValidationError gets the raw
                // answer and trims it itself.
                val value = answer.trim()
                val format = question.component.format
                if (format != null) {
                    val isRequired = question.required
                    if (isRequired) {
                        // The country code is read from countryCodeFlow at recompute time and is
                        // not a combine input, so changing it does not by itself re-run this
                        // block.
                        if (hasValidationError(
                                format = format,
                                valueToCheck = answer,
                                required = isRequired,
                                countyCode = if (format.type == ComponentFormat.PHONE) countryCodeFlow.value else ""
                            )
                        ) {
                            val validation = format.validation
                            val formatType = format.type
                            val errMsg = when (formatType) {
                                ComponentFormat.TEXT, ComponentFormat.ALPHANUMERIC ->
                                    "Field is required"

                                // An empty phone value gets its own message, and every other phone
                                // failure reads as a format error.
                                ComponentFormat.PHONE -> {
                                    if (value.isEmpty()) {
                                        "Phone number required"
                                    } else if (validation != null && !value.matches(validation.toRegex())) {
                                        "Invalid phone number format"
                                    } else {
                                        "Invalid phone number format"
                                    }
                                }

                                ComponentFormat.TAX_NUMBER_ZERO ->
                                    "Tax Identification Number is required"

                                ComponentFormat.TEXTAREA ->
                                    "Minimum ${validation?.toIntOrNull() ?: 1000} characters required"

                                // A blank short answer is reported as required; otherwise the
                                // failure came from the length limit, which defaults to 100 when
                                // validation is absent or not a number.
                                ComponentFormat.SHORT_ANSWER ->
                                    if (value.isEmpty()) "Value is required"
                                    else "Maximum ${
                                        validation?.toIntOrNull() ?: 100
                                    } characters allowed"

                                ComponentFormat.COUNTRY_CODE ->
                                    "Country code is required or invalid"

                                ComponentFormat.VALUE_AS_LETTERS ->
                                    "Value must be written in words"

                                ComponentFormat.VALUE_AS_NUMBER ->
                                    "Value is required or invalid"
                            }
                            resultMap[id] = errMsg
                        } else if (format.type == ComponentFormat.TEXT && question.persistenceRule.field == "PersonalInfo.lastName") {
                            // Only reached when the required last name is non-empty and passed its
                            // check. For example, "Smith" splits into 1 part and is flagged, while
                            // "Ann Smith" splits into 2 and is not.
                            val nameParts = value.split("\\s+".toRegex())
                            if (nameParts.size == 1) {
                                resultMap[id] = "Enter your first and last name (at least 2 words)"
                            }
                        }
                    }
                }
            }
            resultMap
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    // Fields removed by the tax field configuration for the current answers
    val excludedFields: StateFlow<Set<String>> = combine(questionsFlow, answersFlow) { questions, answersMap ->
        val kept = PersonalInfoFieldFilter.removeSensitiveQuestions(
            questions = questions,
            countryKey = getTaxFieldConfigUseCase.resolveCountryConfigKey(answersMap)
        ).map { it.persistenceRule.field }.toSet()
        // Returns the fields of questionsFlow that the filter drops for the country key resolved
        // from the current answers. For example, with fields A, B and C where A and C are kept,
        // the result is {B}.
        questions.map { it.persistenceRule.field }.filterNot { it in kept }.toSet()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    // Map of fieldId to Pair(index, hasError)
    val validityFlow =
        MutableStateFlow<Map<String, Pair<Int, Boolean>>>(mutableMapOf())
    /**
     * Holds Pair(index, hasError) per field, written only through setFieldValidity.
     */
    val validityState = validityFlow.asStateFlow()

    // Country code for phone fields
    val countryCodeFlow =
        MutableStateFlow(getLocalCountryCode())
    /**
     * Starts from the device's local country code and is prepended to phone values during
     * validation.
     */
    val countryCodeState = countryCodeFlow.asStateFlow()

    // SnapshotStateMap for is Field Enabled
    val fieldEnabledMap = mutableStateMapOf<String, Boolean>()

    /**
     * A snapshot list that changes only when updateVisibleQuestions runs.
     */
    val visibleQuestions = mutableStateListOf<QuestionItem>()

    // Hoisted pending-value coordination for country picker
    val pendingValueFlow = MutableStateFlow<String?>(null)
    /**
     * Read-only view of the pending value shared with the country picker.
     */
    val pendingValueState = pendingValueFlow.asStateFlow()

    init {
        val customerInfo = navExtract(savedStateHandle, CustomerInfoNavigationData.serializer()).customerInfo
        val personalInfo = DependencyContainer.getCustomerInfoUseCases().toCustomerInfoModel(customerInfo)

        // Adds the tax number question for the current tax stage
        val enrichedPersonalInfo = personalInfo.copy(
            questions = PersonalInfoQuestionAugmenter.addSyntheticTaxNumberQuestion(
                currentQuestions = personalInfo.questions,
                taxStage = DependencyContainer.getSessionState().taxStage.get()
            )
        )

        // The country key is resolved from the answers at this moment, before any prefill is
        // applied.
        val filtered =
            PersonalInfoFieldFilter.removeSensitiveQuestions(
                questions = enrichedPersonalInfo.questions,
                countryKey = getTaxFieldConfigUseCase.resolveCountryConfigKey(answersFlow.value)
            )
        val finalPersonalInfo = enrichedPersonalInfo.copy(questions = filtered)
        // Once set here, validationResults and excludedFields both start working from this
        // question list.
        questionsFlow.value = finalPersonalInfo.questions
        updateUiState(false, finalPersonalInfo)
        trackEvent(AnalyticsEvent.CUSTOMER_INFO_STAGE_MAIN)
        trackScreen(AnalyticsEvent2.CUSTOMER_PROFILE)
        // Records the current flow id, as a string, with EventThrottle.
        EventThrottle.record(StageNavigator.getFlowId().toString())
        // Apply pre-fills for standard autofill mode
        if (StageNavigator.getCustomerToken() != null) {
            val pendingStages = StageNavigator.getPendingStages()
            // A null pending-stage list compares unequal to true, so prefill is skipped.
            if (pendingStages?.any { it.type == "autofill" && it.mode == "standard" } == true) {
                val userInfo = DependencyContainer.getSessionState().customerState.get()
                val p = userInfo?.details
                // Day and month are zero-padded, so day 3, month 7, year 1990 becomes
                // "03/07/1990".
                val dob = p?.dateOfBirth?.let {
                    "${String.format("%02d", it.day)}/${
                        String.format("%02d", it.month)
                    }/${it.year}"
                }
                val prefillMap = mapOf(
                    "PersonalInfo.firstName" to p?.firstName,
                    "PersonalInfo.middleName" to p?.middleName,
                    "PersonalInfo.lastName" to p?.lastName,
                    "PersonalInfo.gender" to p?.gender,
                    "PersonalInfo.nationality" to p?.nationality,
                    "PersonalInfo.dateOfBirth" to dob
                )
                // Only fields present in the final question list are prefilled. Trimmed blank or
                // null values are skipped, so an existing answer is never cleared here.
                finalPersonalInfo.questions.forEach { q ->
                    val value = prefillMap[q.persistenceRule.field]?.trim()
                    if (!value.isNullOrEmpty()) {
                        // Each prefilled field copies the map and emits separately, so the derived
                        // flows recompute once per field.
                        answersFlow.value = answersFlow.value.toMutableMap().apply {
                            put(q.persistenceRule.field, value)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var counter: Int = 0

        /**
         * Returns true when a required value fails the rule for its format type. Non-required
         * values and any format type not listed below always pass.
         */
        @JvmStatic
        fun hasValidationError(
            format: QuestionItemComponentFormat,
            valueToCheck: String,
            required: Boolean,
            countyCode: String
        ): Boolean {
            if (!required) return false

            val formatType = format.type

            // Empty checks and regex matches use the trimmed value. The TEXTAREA and SHORT_ANSWER
            // length limits compare the raw valueToCheck.
            val value = valueToCheck.trim()
            val validation = format.validation

            return when (formatType) {
                ComponentFormat.TEXT, ComponentFormat.ALPHANUMERIC -> {
                    val textValidationFailed = value.isEmpty() ||
                            (validation != null && !value.matches(validation.toRegex()))
                    if (textValidationFailed) {
                        true
                    } else {
                        false
                    }
                }

                ComponentFormat.PHONE -> {
                    // The regex is matched against the country code plus the value. For example,
                    // "+1" and "5550100" are tested as "+15550100".
                    val phoneValidationFailed = value.isEmpty() ||
                            (validation != null && !(countyCode.trim() + value).matches(validation.toRegex()))
                    if (phoneValidationFailed) {
                        true
                    } else {
                        false
                    }
                }

                ComponentFormat.TEXTAREA -> {
                    // Fails when the raw length exceeds the limit from validation, which defaults
                    // to 1000.
                    value.isEmpty() || valueToCheck.length > (validation?.toInt() ?: 1000)
                }

                ComponentFormat.SHORT_ANSWER -> {
                    // Flags values longer than the limit (default 100) and counts the untrimmed
                    // length. The message shown for it reads "Maximum ... characters allowed".
                    value.isEmpty() || valueToCheck.length > (validation?.toInt() ?: 100)
                }

                ComponentFormat.TAX_NUMBER_ZERO -> {
                    // Needs at least 7 trimmed characters: "123456" fails and "1234567" passes.
                    value.isEmpty() || value.length < 7
                }

                ComponentFormat.VALUE_AS_LETTERS -> {
                    // Needs at least 15 trimmed characters.
                    value.isEmpty() || value.length < 15
                }

                ComponentFormat.VALUE_AS_NUMBER -> {
                    // With no validation pattern, any non-empty value passes.
                    value.isEmpty() ||
                            (validation != null && !value.matches(validation.toRegex()))
                }

                else -> false
            }
        }
    }

    /**
     * Replaces the whole map so the StateFlow sees a new instance and emits.
     */
    fun updateAnswer(id: String, value: String) {
        val newMap = HashMap(answersFlow.value)
        // Blank input removes the key instead of storing whitespace; non-blank input is stored as
        // typed.
        if (value.trim().isEmpty()) {
            newMap.remove(id)
        } else {
            newMap[id] = value
        }
        answersFlow.value = newMap
    }

    /**
     * A null index is stored as 0, whether or not the field already had an entry.
     */
    fun setFieldValidity(id: String, hasError: Boolean, index: Int?) {
        val newMap = HashMap(validityFlow.value)
        val existing = newMap[id]
        if (existing != null) {
            newMap[id] = existing.copy(index ?: 0, hasError)
        } else {
            newMap[id] = (index ?: 0) to hasError
        }
        validityFlow.value = newMap
    }

    /**
     * Stores the answer under path, runs the same check validationResults uses, and records the
     * outcome in validityFlow at the given index.
     */
    fun onAnswerChanged(newValue: String, question: QuestionItem, path: String, index: Int) {
        updateAnswer(path, newValue)
        val format = question.component.format
        val hasError = if (format != null) {
            val required = question.required
            val countryCode = if (format.type == ComponentFormat.PHONE) {
                countryCodeFlow.value
            } else {
                ""
            }
            // The untrimmed new value is passed in, so the length limits count any surrounding
            // spaces.
            hasValidationError(format, newValue, required, countryCode)
        } else {
            false
        }
        setFieldValidity(
            path,
            hasError,
            index
        )
    }

    /**
     * Builds the list from the questions passed in, using the enabled map and the excluded set as
     * they are at call time; later changes to either take effect only on the next call.
     */
    fun updateVisibleQuestions(questions: List<QuestionItem>) {
        val excluded = excludedFields.value
        visibleQuestions.clear()
        visibleQuestions.addAll(
            questions.filter {
                // Fields missing from fieldEnabledMap count as enabled; only an explicit false
                // hides them.
                fieldEnabledMap[it.persistenceRule.field] != false &&
                        it.persistenceRule.field !in excluded
            }
        )
    }

    fun onContinue(activity: Activity) {
        // Looks up the stage that follows CustomerInfo; when there is none, the flow is finished
        // instead.
        val nextStage = StageNavigator.findNextStage(
            StageNavigator.stages,
            Stage.CustomStage.CustomerInfo(),
            null
        )

        if (nextStage != null) {
            val navController = navController
            // Reads the same navigation data that init read, to get the task id and to forward the
            // customer info.
            val customerInfo = restoreNavData(
                savedStateHandle,
                CustomerInfoNavigationData.serializer()
            ).customerInfo

            val sessionId = StageNavigator.sessionId
            // With a session id, the flow goes to government ID capture; without one,
            // StageNavigator picks the route for the next stage.
            if (sessionId != null) {
                val stagesResult =
                    DependencyContainer.globalUseCases.stagesResultUseCase.repository.buildResult()
                val documentRefs = mutableListOf<DocumentReference>()

                if (stagesResult is Result.Success) {
                    val stages = stagesResult.stages

                    // Each document stage result becomes a reference that pairs the literal
                    // "documentId" with that stage's id. If the result is not a success, the list
                    // stays empty.
                    val documentStages = stages.filterIsInstance<Result.StageResult.Document>()
                    documentRefs.addAll(documentStages.map {
                        DocumentReference("documentId", it.id)
                    })
                }

                // An empty reference list is sent as null. If the task id is null, the method
                // returns here without navigating.
                GovIdCaptureRoute.navigate(
                    navController,
                    NavigateToTaskAction(
                        sessionTaskId = customerInfo.taskId ?: return,
                        documentReferences = documentRefs.ifEmpty { null }
                    )
                )
            } else {
                StageNavigator.navigateToStage(navController, customerInfo)
            }
        } else {
            // Reached only when no stage follows CustomerInfo.
            finishFlow(activity)
        }
    }
}
