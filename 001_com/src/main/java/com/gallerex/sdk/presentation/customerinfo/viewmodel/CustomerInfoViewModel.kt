/*
 * Holds the state of a customer info form: answers keyed by field path, per-field validity, the
 * phone country code and which questions are hidden or visible. On creation, init restores
 * navigation data from the SavedStateHandle and builds the form. It passes the questions through
 * StageList.withSyntheticTaxNumber and SensitiveQuestionUtils.excludeSameKey, publishes them to
 * _questionsFlow, and then prefills answers from document autofill data. Edits go through
 * updateQuestionValue, which stores the answer and then records the result of isInputInvalid.
 * visibilityMap and hiddenQuestionIds recompute whenever questions or answers change, and
 * updateVisibleQuestions combines hiddenQuestionIds with _shownFlags to fill _visibleQuestions.
 * onNextClicked navigates to the next stage, or home if there is none.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.domain.usecase.customerinfo.StageList
import com.gallerex.sdk.domain.usecase.customerinfo.SensitiveQuestionUtils
import com.gallerex.sdk.domain.usecase.customerinfo.GetTaxFieldConfigUseCase
import com.gallerex.sdk.navigation.CustomerInfoNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/***
 * This is the ViewModel for Customer Info Screen
 */
class CustomerInfoViewModel(
    savedStateHandle: SavedStateHandle,
    private val getTaxFieldConfigUseCase: GetTaxFieldConfigUseCase
) : BaseViewModel(savedStateHandle) {

    /**
     * Takes the tax config use case from UseCaseProvider, so the ViewModel can be built from a
     * SavedStateHandle alone.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        savedStateHandle,
        UseCaseProvider.getTaxFieldConfigUseCase.value
    )

    private val _answers = MutableStateFlow<Map<String, String>>(emptyMap())
    val answersFlow: StateFlow<Map<String, String>> = _answers.asStateFlow()

    private val _questionsFlow = MutableStateFlow<List<QuestionItem>>(emptyList())

    /**
     * Eager sharing starts the combine in viewModelScope at construction; until it first emits,
     * the value is an empty map.
     */
    val visibilityMap = combine(
        _questionsFlow,
        _answers,
    ) { questions, answers ->
        TaxNumberMappingLambda(this)(questions, answers)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())


    /**
     * A path is hidden when its constraint evaluates to false, or when it appears in relatedKeys
     * for the tax config's clientAttribute; the config is computed from the current answers.
     */
    val hiddenQuestionIds: StateFlow<Set<String>> = combine(
        _questionsFlow,
        _answers
    ) { questions, answers ->
        buildSet {
            questions.forEach { question ->
                val path = question.persistenceRule.field
                val conditionVisible = evaluateVisibilityCondition(question.constraint, answers)
                // The tax config use case runs once for every question on every emission of
                // questions or answers.
                val taxVisible = path !in SensitiveQuestionUtils.relatedKeys(questions, getTaxFieldConfigUseCase.execute(AnswerSource.TAX_NUMBER, null, false, answers).clientAttribute)
                if (!conditionVisible || !taxVisible) add(path)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Maps a field path to a pair of (index, isInvalid).
     */
    private val _validityFlow = MutableStateFlow<Map<String, Pair<Int,Boolean>>>(emptyMap())
    val validityFlow: StateFlow<Map<String, Pair<Int,Boolean>>> = _validityFlow.asStateFlow()

    /**
     * Starts from the device's local phone code and is prefixed to PHONE answers during
     * validation.
     */
    private val _countryCodeFlow = MutableStateFlow(DeviceAndPhoneUtils.getLocalPhoneCode())
    val countryCodeFlow: StateFlow<String> = _countryCodeFlow.asStateFlow()
    val countryCode get() = _countryCodeFlow
    val answers get() = answersFlow
    val taxFieldConfigUseCase get() = getTaxFieldConfigUseCase

    /**
     * The answer is stored before validation, so visibility flows update even when the value is
     * invalid; a question without a format is always recorded as valid.
     */
    fun updateQuestionValue(newValue: String, question: QuestionItem, path: String, index: Int) {
        updateAnswer(path, newValue)

        val isInvalid = question.component.format?.let { cfg ->
            val code = if (cfg.type == ComponentFormat.PHONE) _countryCodeFlow.value else ""
            isInputInvalid(cfg, newValue, question.required, code)
        } ?: false

        setValidity(path, isInvalid, index)
    }

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessage.asStateFlow()
    val errorMessage get() = _errorMessage


    /**
     * If two questions share a path, associate keeps the result of the later one.
     */
    private fun evaluateVisibilityMap(
        questions: List<QuestionItem>,
        answers: Map<String, String>
    ): Map<String, Boolean> =
        questions.associate { q ->
            q.persistenceRule.field to evaluateVisibilityCondition(q.constraint, answers)
        }

    fun updateAnswer(id: String, value: String) {
        // A new HashMap is built so the StateFlow receives a different instance; mutating the
        // current map in place would not emit. A whitespace-only value such as "  " removes the
        // key, while other values are stored untrimmed.
        val updated = HashMap(_answers.value).apply {
            if (value.trim().isEmpty()) remove(id) else put(id, value)
        }

        _answers.value = updated
    }



    fun setValidity(id: String, isInvalid: Boolean, index: Int?) {
        val updated = HashMap(_validityFlow.value).apply {
            // A null index becomes 0. Whether an entry exists or not, both fields end up replaced.
            this[id] = this[id]?.copy(first = index ?: 0, second = isInvalid)
                ?: ((index ?: 0) to isInvalid)
        }
        _validityFlow.value = updated
    }

    fun evaluateVisibility(
        constraint: Constraint?,
    ): Boolean =
        if (constraint != null) {
            // Reads the live _answers.value rather than a snapshot; a parse or evaluation failure
            // is logged and treated as hidden.
            try {
                val condition = ConditionParser.parse(constraint.condition)
                UseCaseProvider.smartFormUseCases.value.evaluateConditionUseCase.evaluate(
                    _answers.value,
                    condition
                )
            } catch (e: Exception) {
                Log.d("Evaluate Visibility", "evaluateVisibility: $e")
                false
            }
        } else {
            true
        }


    private fun evaluateVisibilityCondition(
        condition: Constraint?,
        answers: Map<String, String>
    ): Boolean {
        // No constraint means visible; any exception from parsing or evaluation means hidden.
        if (condition == null) return true

        return try {
            val expr = ConditionParser.parse(condition.condition)
            UseCaseProvider.smartFormUseCases.value.evaluateConditionUseCase.evaluate(answers, expr)
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Only an explicit false hides a question in updateVisibleQuestions; a missing key counts as
     * shown. shownFlags and fieldEnabledMap both return this same map.
     */
    val _shownFlags = mutableStateMapOf<String, Boolean>()
    val _visibleQuestions = mutableStateListOf<QuestionItem>()
    val shownFlags get() = _shownFlags
    val fieldEnabledMap get() = _shownFlags
    val visibleQuestions get() = _visibleQuestions

    /**
     * At this point _answers is still empty, so the tax config used for excludeSameKey sees no
     * answers. Prefill runs last, after _questionsFlow is set, so its answers trigger
     * recomputation over the final question list.
     */
    init {
        val nav = SavedStateUtils.restoreState(savedStateHandle, CustomerInfoNavigationData.serializer())
        val model = UseCaseProvider.customerInfoUseCase.value.buildForm(nav.customerInfo)
        val enriched = model.copy(questions = StageList.withSyntheticTaxNumber(model.questions, UseCaseProvider.globalUseCases.value.getAddressCountry.getResultValue()))
        val validated = enriched.copy(questions = SensitiveQuestionUtils.excludeSameKey(enriched.questions, getTaxFieldConfigUseCase.execute(AnswerSource.TAX_NUMBER, null, false, _answers.value).clientAttribute))
        _questionsFlow.value = validated.questions
        updateState(false, validated)

        logEvent(AnalyticsEvent.CUSTOMER_INFO_STAGE_MAIN)
        trackStage(AnalyticsStage.CUSTOMER_PROFILE)

        // The current task id is passed as its string form.
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())

        prefillFromAutofill(validated.questions)
    }

    /**
     * Uses the current snapshot of hiddenQuestionIds and keeps the input order. The list is
     * cleared and refilled in place, so observers of the state list see the change.
     */
    fun updateVisibleQuestions(questions: List<QuestionItem>) {
        val hidden = hiddenQuestionIds.value

        val visible = questions.filter { q ->
            val path = q.persistenceRule.field
            val flowHidden = path in hidden
            val animFlagHidden = _shownFlags[path] == false
            !flowHidden && !animFlagHidden
        }

        _visibleQuestions.clear()
        _visibleQuestions.addAll(visible)
    }


    /**
     * Prefill happens only when an "autofill" rule in "standard" mode exists, a session id is set
     * and an autofill model is available; otherwise answers are left unchanged.
     */
    private fun prefillFromAutofill(questions: List<QuestionItem>) {
        val standardStage = StageNavigator.additionalVerificationRules
            ?.firstOrNull { it.type == "autofill" && it.mode == "standard" }
            ?: return
        if (StageNavigator.sessionId == null) return
        val autofillData = UseCaseProvider.globalUseCases.value.getDocumentAutoFilData.getModel() ?: return
        val profile = autofillData.profile

        val dictionary = mapOf(
            "PersonalInfo.firstName"  to profile?.firstName,
            "PersonalInfo.middleName" to profile?.middleName,
            "PersonalInfo.lastName"   to profile?.lastName,
            "PersonalInfo.gender"     to profile?.gender,
            "PersonalInfo.nationality" to profile?.nationality,
            "PersonalInfo.dateOfBirth" to profile?.dateOfBirth?.let { dob ->
                "${"%02d".format(dob.day)}/${"%02d".format(dob.month)}/${dob.year}"
            }
        )

        questions.forEach { question ->
            val path = question.persistenceRule.field
            // Missing or blank values are skipped. The trimmed value overwrites any existing
            // answer, and each put emits a new map.
            val value = dictionary[path]?.trim()?.takeIf { it.isNotEmpty() } ?: return@forEach
            _answers.value = _answers.value.toMutableMap().apply { put(path, value) }
        }
    }

    fun onNextClicked(context: Activity) {
        val from = null
        // Only whether a next stage exists is used; the navigation target comes from the restored
        // customerInfo data.
        val nextStage = StageNavigator.findNextStage(
            StageNavigator.allStages,
            Stage.CustomStage.CustomerInfo(),
            from
        )
        if (nextStage != null) {
            val navController: NavHostController = navHostController()
            StageNavigator.navigateToStage(
                navController,
                SavedStateUtils.restoreState(savedStateHandle, CustomerInfoNavigationData.serializer()).customerInfo
            )
        } else {
            StageNavigator.navigateToHome(navHostController())
        }
    }

    companion object {
        /**
         * Returns true when the value is invalid; a question that is not required always passes.
         */
        fun isInputInvalid(
            format: QuestionItemComponentFormat,
            valueToCheck: String,
            required: Boolean,
            countyCode: String
        ): Boolean {

            if (!required) return false // optional -> no validation required

            return when (format.type) {

                // The regex must match the whole trimmed value; with no validation pattern, only
                // blankness is checked.
                ComponentFormat.REGEX, ComponentFormat.LIST -> {
                    valueToCheck.isBlank() ||
                            (format.validation != null &&
                                    !Regex(format.validation!!).matches(valueToCheck.trim()))
                }

                ComponentFormat.PHONE -> {
                    // The country code is prepended before matching; for example "+44" and "7700"
                    // are tested as "+447700".
                    valueToCheck.isBlank() ||
                            (format.validation != null &&
                                    !Regex(format.validation!!).matches(countyCode.trim() + valueToCheck.trim()))
                }

                // Here validation holds a maximum length, 1000 by default, counted on the
                // untrimmed value.
                ComponentFormat.TEXTAREA -> {
                    Log.d("TAG", "isInputInvalid: $valueToCheck")
                    valueToCheck.isBlank() ||
                            valueToCheck.length > (format.validation?.toInt() ?: 1000)
                }

                // Here validation is read as a minimum length, 100 by default.
                ComponentFormat.PASSWORD -> {
                    valueToCheck.isBlank() ||
                            valueToCheck.length < (format.validation?.toInt() ?: 100)
                }

                // Requires at least 7 characters after trimming, for example "ABC1234" passes and
                // "ABC123" fails; FULLPHONENUMBER below requires 15.
                ComponentFormat.SERIALNUMBER -> {
                    valueToCheck.isBlank() || valueToCheck.trim().length < 7
                }

                ComponentFormat.FULLPHONENUMBER -> {
                    valueToCheck.isBlank() || valueToCheck.trim().length < 15
                }

                // Uses the same whole-value match as REGEX, with the regex taken from validation;
                // with no pattern, only blankness is checked.
                ComponentFormat.POSTALCODE -> {
                    valueToCheck.isBlank() ||
                            (format.validation != null &&
                                    !valueToCheck.trim().matches(Regex(format.validation!!)))
                }

                else -> false
            }
        }
    }
}
