/*
 * Drives a sectioned questionnaire screen. It decodes the form definition and its translations
 * from the saved state, restores any in-memory session, and exposes sections, visible questions,
 * answers, errors, skip flags and upload states as StateFlows for the UI. Answer changes go
 * through setAnswer, which writes to AnswersState, mirrors the answers to the session repository
 * and recomputes which sections are enabled; those flows then recompute visibility and progress.
 * File and document questions keep their picked URIs in two entry holders, encode them into the
 * answer string and hand each side to UploadCoordinator, whose per-key states gate validation and
 * submission. goToNext and submitForm validate the current question or section, advance through
 * enabled sections and finally pass a snapshot to SubmissionCoordinator.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEvent
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.RouterSpec
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import com.gallerex.sdk.data.remote.model.response.isEnvironmentCapture
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.utils.CaptureUiState
import com.gallerex.sdk.presentation.common.utils.LocaleHolder
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.presentation.smartform.session.InMemorySmartFormSessionRepository
import com.gallerex.sdk.presentation.smartform.session.SmartFormSessionRepository
import com.gallerex.sdk.presentation.smartform.state.AnswersState
import com.gallerex.sdk.presentation.smartform.state.MultiDocEntryHolder
import com.gallerex.sdk.presentation.smartform.state.NavigationState
import com.gallerex.sdk.presentation.smartform.state.SingleDocEntryHolder
import com.gallerex.sdk.presentation.smartform.submit.SubmissionCoordinator
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.upload.UploadCoordinator
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.util.DocUiConfigFactory
import com.gallerex.sdk.presentation.smartform.util.ProgressCalculator
import com.gallerex.sdk.presentation.smartform.util.SmartFormCodec
import com.gallerex.sdk.presentation.smartform.viewdata.DocumentSelection
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import com.gallerex.sdk.presentation.smartform.viewdata.UploadFailed
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadPending
import com.gallerex.sdk.presentation.smartform.viewdata.UploadPreparing
import com.gallerex.sdk.presentation.smartform.viewdata.UploadState
import com.gallerex.sdk.presentation.smartform.viewdata.UploadSucceeded
import com.gallerex.sdk.utils.getLocalCountryCode
import com.gallerex.sdk.utils.isPhoneNumber
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Property initializers and the three init blocks run in declaration order, so the last init block
 * can rely on translations, smartFormSnapshot and smartFormData, which are declared above it.
 */
class SmartFormViewModel2(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Both use case groups are read from DependencyContainer when the view model is constructed,
     * not passed in through the constructor.
     */
    val smartFormUseCases: SmartFormUseCases = DependencyContainer.smartFormUseCases
    val globalUseCases: GlobalUseCases = DependencyContainer.globalUseCases
    val progressCalculator = ProgressCalculator()
    val documentStateCodec = SmartFormCodec()
    /**
     * Used only by getQuestionUiConfig to turn a question into its DocUiConfig.
     */
    val docUiConfigBuilder = DocUiConfigFactory(SmartFormCodec())
    /**
     * Holds answers, errors, visibility and skip flags; the public flows below are read-only views
     * of its state.
     */
    val answersState = AnswersState()
    /**
     * Holds the current section and question indexes and the per-section enabled flags that
     * updateSectionStates computes.
     */
    val navigationState = NavigationState()
    /**
     * Per-path file entries for multipleFilesUpload questions, rebuilt from the stored answer
     * string on first use.
     */
    val multiDocEntryHolder = MultiDocEntryHolder(SmartFormCodec())
    /**
     * Per-path front/back URI pair for single document questions, plus their document type error
     * flags.
     */
    val singleDocEntryHolder = SingleDocEntryHolder()
    /**
     * Several methods cast this to InMemorySmartFormSessionRepository to read the current session
     * and to write answers, skips, indexes and country code, so the located repository must be
     * that class or the cast throws ClassCastException.
     */
    val sessionRepository: SmartFormSessionRepository = ServiceLocator.smartFormSessionRepository
    val languageFlow: StateFlow<LocaleHolder> = CaptureUiState.languageFlow
    /**
     * Both coordinators launch in viewModelScope, so their work is cancelled when the view model
     * is cleared.
     */
    val uploadCoordinator = UploadCoordinator(viewModelScope)
    val submissionCoordinator = SubmissionCoordinator(viewModelScope)
    /**
     * Built on first access, which happens when init starts the router or when a submission
     * navigates onward.
     */
    val routerCoordinator by lazy { RouterCoordinator(this) }
    lateinit var routerSpec: RouterSpec
    lateinit var pendingPath: String
    var isInitialized = false

    /**
     * Keys are question paths of the form "sectionId.questionId", plus sub-keys such as
     * "path.documentType", "path.country", "path.purpose" and "path.documentNumber".
     */
    val answers: StateFlow<Map<String, String>> = answersState.answers
    /**
     * Starts from the device's local country code; restoreSession and onCountryChanged may replace
     * it, and phone validation reads it.
     */
    val countryCodeState = MutableStateFlow(getLocalCountryCode())
    val countryCodeFlow: StateFlow<String> = countryCodeState.asStateFlow()
    val errorsFlow: StateFlow<Map<String, Boolean>> = answersState.errors
    val sectionsState = MutableStateFlow<List<SectionItem>>(emptyList())
    /**
     * The same mutable object as sectionsState, so a write through either name updates both.
     */
    val sectionsFlow: MutableStateFlow<List<SectionItem>> = sectionsState
    val currentSectionFlow: StateFlow<Int> = navigationState.sectionIndex
    val enabledSectionsFlow: StateFlow<List<Boolean>> = navigationState.enabledSections
    val visibilityFlow: StateFlow<Map<String, Boolean>> = answersState.visibility
    /**
     * Per path, each picked URI appears at most once, because updateEntryLabel removes any earlier
     * selection for that URI before adding the new one.
     */
    val documentSelections = LinkedHashMap<String, MutableList<DocumentSelection>>()
    val currentQuestionIndex: StateFlow<Int> = navigationState.questionIndex

    // Visible, non-environment questions of the current section
    val currentQuestions: StateFlow<List<QuestionItem>> = combine(
        sectionsState,
        currentSectionFlow,
        answers
    ) { sections, sectionIdx, _ ->
        sections.getOrNull(sectionIdx)
            ?.questions
            ?.filter { isQuestionVisible(it) }
            ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null when the index points past the visible questions, for example after an answer hides
     * later questions in the section.
     */
    val currentQuestion: StateFlow<QuestionItem?> = combine(
        currentQuestions,
        currentQuestionIndex
    ) { questions, index ->
        questions.getOrNull(index)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits the question index plus one, so index 0 gives 1.
     */
    val currentSectionIndexFlow =
        currentQuestionIndex.map { it + 1 }.stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Emits the size of currentQuestions, not a position within it.
     */
    val currentQuestionIndexFlow =
        currentQuestions.map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * True on the last visible question (or beyond it) when no enabled section follows. An empty
     * question list has lastIndex -1, so index 0 already counts as last. Example: section 1 of
     * three, enabled [true, true, false], index 2 of 3 questions gives true.
     */
    val canSubmit = combine(
        currentSectionFlow,
        sectionsState,
        enabledSectionsFlow,
        currentQuestionIndex,
        currentQuestions
    ) { sectionIdx, _, enabled, questionIdx, questions ->
        questionIdx >= questions.lastIndex && enabled.withIndex().none { it.value && it.index > sectionIdx }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Set in the last init block from the form title, or "Smart Form" when there is none.
     */
    var formTitle: String

    val skippedFlow: StateFlow<Set<String>> = answersState.skipped

    /**
     * Groups the uploaded document values by path only, so all entries and both sides of a
     * multi-file question end up in one list; hasValue reads this map for upload questions.
     */
    val uploadedDocsFlow = uploadCoordinator.uploadedDocuments
        .map { docs -> docs.entries.groupBy({ it.key.path }, { it.value }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    init {
        combine(
            sectionsState, currentSectionFlow, currentQuestions, currentQuestionIndex, answers
        ) { sections, sectionIdx, _, _, answerMap ->
            listOfNotNull(sections.getOrNull(sectionIdx)) to answerMap
        }.combine(uploadedDocsFlow) { (sections, answerMap), uploaded ->
            Triple(sections, answerMap, uploaded)
        }.combine(skippedFlow) { (sections, answerMap, uploaded), skipped ->
            progressCalculator.calculate(sections, answerMap, uploaded, skipped)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)
    }

    /**
     * Progress over every enabled section rather than only the current one. The section and
     * question index inputs are not used by the lambda, but their emissions trigger a
     * recalculation.
     */
    val completionFlow: StateFlow<Float> = combine(
        sectionsState, enabledSectionsFlow, currentSectionFlow, currentQuestionIndex, answers
    ) { sections, enabled, _, _, answerMap ->
        sections.filterIndexed { index, _ -> enabled.getOrNull(index) == true } to answerMap
    }.combine(uploadedDocsFlow) { (sections, answerMap), uploaded ->
        Triple(sections, answerMap, uploaded)
    }.combine(skippedFlow) { (sections, answerMap, uploaded), skipped ->
        progressCalculator.calculate(sections, answerMap, uploaded, skipped)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    init {
        combine(
            sectionsState, currentSectionFlow, currentQuestions, answers, uploadedDocsFlow
        ) { sections, sectionIdx, _, answerMap, uploaded ->
            Triple(listOfNotNull(sections.getOrNull(sectionIdx)), answerMap, uploaded)
        }.combine(skippedFlow) { (sections, answerMap, uploaded), skipped ->
            progressCalculator.calculate(sections, answerMap, uploaded, skipped)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)
    }

    val uploadStatesFlow: StateFlow<Map<FieldKey, UploadState>> = uploadCoordinator.uploadStates
    /**
     * Per path, the list of file entries of a multipleFilesUpload question.
     */
    val entryFlow: StateFlow<Map<String, List<FileItem>?>> = multiDocEntryHolder.entries
    /**
     * Per path, the front and back URIs of a single document question.
     */
    val singleEntryFlow: StateFlow<Map<String, Pair<Uri?, Uri?>>> = singleDocEntryHolder.documents

    /**
     * Decoded from the navigation arguments stored in the saved state; smartFormSnapshot below
     * decodes the same arguments again.
     */
    val translations: SmartFormTranslations? =
        SavedStateRestorer.decode(savedStateHandle, SmartFormNavigationData.serializer())
            .args.translations

    val smartFormSnapshot: SmartFormData? =
        SavedStateRestorer.decode(savedStateHandle, SmartFormNavigationData.serializer())
            .args.smartFormData

    /**
     * Translated once, with the language current at construction. Later language changes only
     * re-translate the UI state data, while sections, submission and the section lookups keep
     * using this value.
     */
    val smartFormData: SmartFormData? = SmartFormTranslator.translate(
        smartFormSnapshot,
        translations,
        languageFlow.value.locale.language.lowercase(Locale.ROOT)
    )

    /**
     * The order matters: sections must be set before restoreSession and updateSectionStates, and
     * the enabled flags must exist before selectInitialSection picks a section.
     */
    init {
        updateUiState(isLoading = false, data = SmartFormViewData(smartFormData))
        formTitle = smartFormData?.title ?: "Smart Form"
        sectionsState.value = smartFormData?.sections ?: emptyList()
        restoreSession(smartFormData)
        // Capture results are written by setAnswer from a coroutine, so they can replace values
        // that restoreSession has just restored for the same paths.
        collectEnvironmentCaptures(smartFormData)
        (sessionRepository as InMemorySmartFormSessionRepository).currentSession()?.let {
            // Brings back per-key upload states from the previous session so finished uploads
            // still count in validation.
            uploadCoordinator.restore(it.uploadStates)
        }
        updateSectionStates()
        selectInitialSection()
        viewModelScope.launch {
            // A StateFlow emits its current value on collection, so this first re-translates with
            // the same language and then again on each language change.
            languageFlow.collect { holder ->
                val language = holder.locale.language.lowercase(Locale.ROOT)
                updateUiState(data = SmartFormViewData(SmartFormTranslator.translate(smartFormSnapshot, translations, language)))
            }
        }
        viewModelScope.launch {
            // Also covers answers written straight to answersState, as restoreSession does, which
            // skip setAnswer's own section update.
            answers.collect { updateSectionStates() }
        }
        // The router is started only when both translations and the form snapshot were decoded.
        if (translations != null && smartFormSnapshot != null) {
            viewModelScope.launch {
                routerCoordinator.start()
            }
        }
    }

    val activityState = MutableStateFlow<Activity?>(null)
    val activityFlow: StateFlow<Activity?> = activityState.asStateFlow()

    // Actions run before the form is submitted
    val entryCallbacks = LinkedHashMap<String, () -> Unit>()

    /**
     * Multi-select answers are comma-separated: "a, ,b" counts as answered and " , " does not.
     * Upload questions look at uploaded documents rather than the answer map, and every other type
     * needs a non-blank trimmed answer.
     */
    fun hasValue(path: String, question: QuestionItem): Boolean {
        val answerMap = answers.value
        val uploadedMap = uploadedDocsFlow.value
        return when (question.component.componentType.type) {
            "multiSelectCountry", "multipleChoice" -> {
                val value = answerMap[path] ?: return false
                value.split(",").map { it.trim() }.any { it.isNotEmpty() }
            }
            "multipleFilesUpload", "GovernmentIdUpload", "singleFileUpload" ->
                !uploadedMap[path].isNullOrEmpty()
            else -> answerMap[path]?.trim()?.isNotEmpty() == true
        }
    }

    /**
     * Environment captures are always hidden; any other question is shown when its constraint is
     * absent or evaluates to true.
     */
    fun isQuestionVisible(question: QuestionItem): Boolean =
        !isEnvironmentCapture(question.component.componentType) && isConstraintSatisfied(question.constraint)

    /**
     * Builds a new map instead of mutating the current one, because a StateFlow only emits when
     * the assigned value differs from the previous one.
     */
    fun setDocumentTypeError(path: String, hasError: Boolean) {
        val errors = singleDocEntryHolder.documentTypeErrors
        val updated = errors.value.toMutableMap()
        updated[path] = hasError
        errors.value = updated
    }

    /**
     * The first type listed in the question's persistence rule wins. Otherwise the answer stored
     * under "path.documentType" by setDocumentFile is used, and an empty string when neither
     * exists.
     */
    fun getDocumentType(path: String): String {
        val directType = findQuestion(path)?.persistenceRule?.constants?.type
        val types = documentStateCodec.parseList(directType)
        if (types.isNotEmpty()) return types.first()
        return answers.value["$path.documentType"] ?: ""
    }

    /**
     * Writes the flag into the errors map; true marks the field as missing or invalid, and false
     * clears it.
     */
    fun setEntryRequired(path: String, required: Boolean) {
        val errors = answersState.errorsState
        errors.value = errors.value + (path to required)
    }

    /**
     * A section is enabled when it has no questions or at least one non-environment question, and
     * its constraint (if any) evaluates to true. Example: a section holding only environment
     * captures is disabled even though its constraint passes.
     */
    fun updateSectionStates() {
        val states = sectionsState.value.map { section ->
            val hasInteractiveQuestion = section.questions.isEmpty() ||
                section.questions.any { !isEnvironmentCapture(it.component.componentType) }
            val constraintSatisfied = section.constraint?.let { constraint ->
                val condition = ConditionParser.parse(constraint.condition)
                // The evaluator receives a mutable copy, so anything it writes never reaches the
                // answers state.
                smartFormUseCases.conditionEvaluator.evaluate(answers.value.toMutableMap(), condition)
            } ?: true
            hasInteractiveQuestion && constraintSatisfied
        }
        navigationState.enabledSectionsState.value = states
    }

    /**
     * Only answers whose key is a current question path, or starts with such a path plus ".", are
     * restored. "s1.q1.country" is kept, while keys from questions absent in this form are
     * dropped. Skip flags must match a path exactly.
     */
    fun restoreSession(data: SmartFormData?) {
        val session = (sessionRepository as InMemorySmartFormSessionRepository).currentSession() ?: return
        val keys = collectAnswerKeys(data)
        session.answers.filterKeys { k -> keys.any { k == it || k.startsWith("$it.") } }
            .forEach { (k, v) -> answersState.setAnswer(k, v) }
        session.skipped.filter { it in keys }.forEach { answersState.setSkipped(it, true) }
        session.countryCode?.let { countryCodeState.value = it }
        navigationState.restoreSectionIndex(session.sectionIndex)
        navigationState.restoreQuestionIndex(session.questionIndex)
    }

    /**
     * Paths are built as "sectionId.questionId". All captures run one after another in a single
     * coroutine, and a null capture result leaves that answer unset.
     */
    fun collectEnvironmentCaptures(data: SmartFormData?) {
        val captures = (data?.sections ?: emptyList()).flatMap { s ->
            s.questions.filter { isEnvironmentCapture(it.component.componentType) }
                .map { "${s.sectionId}.${it.questionId}" to it.component.componentType }
        }
        if (captures.isEmpty()) return
        viewModelScope.launch {
            captures.forEach { (path, capture) ->
                globalUseCases.captureEnvironment(capture)?.let { setAnswer(path, it) }
            }
        }
    }

    /**
     * Keeps the current section if it is enabled. Otherwise it picks the first enabled section at
     * or after it, then the last enabled one anywhere, then 0. Example: enabled [true, false,
     * true] with index 1 moves to 2; [true, false, false] with index 2 falls back to 0.
     */
    fun selectInitialSection() {
        val enabled = navigationState.enabledSections.value
        if (enabled.isEmpty()) return
        val idx = navigationState.sectionIndex.value
        if (idx >= 0 && idx < enabled.size && enabled[idx]) return
        val first =
            (idx..enabled.lastIndex).firstOrNull { enabled[it] } ?: (enabled.indices.lastOrNull { enabled[it] } ?: 0)
        navigationState.sectionIndexState.value = first
        // Resets to the first question whenever the section changes.
        navigationState.questionIndexState.value = 0
    }

    /**
     * Entries without a front URI are left out. A two-sided entry becomes "front|back", or just
     * "front" when the back is missing, and entries are joined by commas, e.g. "uriA|uriB,uriC".
     */
    fun updateFileAnswer(questionId: String) {
        val twoSided = multiDocEntryHolder.isTwoSided(questionId)
        val files = multiDocEntryHolder.entries.value[questionId].orEmpty()
        val value = if (twoSided) {
            files.filter { it.frontUri != null }
                .joinToString(",") { file -> file.backUri?.let { "${file.frontUri}|$it" } ?: file.frontUri.toString() }
        } else {
            files.mapNotNull { it.frontUri?.toString() }.joinToString(",")
        }
        setAnswer(questionId, value)
    }

    /**
     * Encodes the pair as "", "front" or "front|back" for two-sided documents, and only the front
     * URI otherwise.
     */
    fun updateDocumentAnswer(questionId: String) {
        val twoSided = singleDocEntryHolder.isTwoSided(questionId)
        val (front, back) = singleDocEntryHolder.documentsFlow().value[questionId] ?: Pair(null, null)
        val value = if (twoSided) {
            when {
                front == null -> ""
                back == null -> front.toString()
                else -> "$front|$back"
            }
        } else {
            front?.toString().orEmpty()
        }
        // An unchanged value returns early, which avoids the session write and section
        // recomputation that setAnswer performs.
        if (answers.value[questionId].orEmpty() == value) return
        setAnswer(questionId, value)
    }

    /**
     * Takes the first classification from the question's persistence rule, or an empty string when
     * it is missing or blank.
     */
    fun getClassification(path: String): String {
        val directClassification = findQuestion(path)?.persistenceRule?.constants?.classification
        return documentStateCodec.parseList(directClassification).firstOrNull()
            ?.takeIf { !it.isBlank() }
            ?: ""
    }

    fun findQuestion(path: String): QuestionItem? {
        // Splits at the first dot only. A path without a dot returns null, and "s1.q1.country"
        // looks for a question id "q1.country".
        val parts = path.split(".", limit = 2)
        val sectionId = parts.getOrNull(0) ?: return null
        val questionId = parts.getOrNull(1) ?: return null
        return sectionsFlow.value.firstOrNull { it.sectionId == sectionId }
            ?.questions
            ?.firstOrNull { it.questionId == questionId }
    }

    // Returns true when the value is invalid; while typing, short values are not flagged yet
    fun validateInput(question: QuestionItem, value: String, path: String, whileTyping: Boolean): Boolean {
        // A blank path is never flagged.
        if (path.isBlank()) return false
        val trimmed = value.trim()
        // An empty optional answer is valid.
        if (!question.required && trimmed.isEmpty()) return false
        // While typing, SSN values need 9 digits before they are checked and phone values need 6
        // digits. Non-phone email or regex values need 5 characters, and other formats are checked
        // at once. Example: a phone entry "12345" is not flagged yet.
        if (whileTyping) {
            val type = question.component.format?.type
            val digitCount = trimmed.count { it.isDigit() }
            val tooEarlyToValidate = if (type == ComponentFormat.SSN) {
                digitCount < 9
            } else if (question.component.componentType != ComponentType.PHONE_NUMBER &&
                question.component.format?.type != ComponentFormat.PHONE
            ) {
                (type == ComponentFormat.EMAIL || type == ComponentFormat.REGEX) && trimmed.length < 5
            } else {
                digitCount < 6
            }
            if (tooEarlyToValidate) return false
        }
        // Without a format, only phone-number components can be invalid, checked against the
        // current country code with no pattern.
        val format = question.component.format
            ?: return (question.component.componentType == ComponentType.PHONE_NUMBER ||
                question.component.format?.type == ComponentFormat.PHONE) &&
                !isPhoneValue(trimmed, countryCodeState.value, null)
        val required = question.required
        val countryCode = countryCodeState.value
        val componentType = question.component.componentType
        val valueToCheck = trimmed.trim()
        if (!required && valueToCheck.isEmpty()) return false
        // SSN needs exactly 9 digits, so "123-45-6789" passes. Email and regex values must match
        // the whole pattern, and a blank pattern accepts anything. MAX_LENGTH and MIN_LENGTH read
        // their limit from the validation value, with 1000 and 100 when it is absent. POSTCODE
        // needs at least 7 characters and IBAN at least 15.
        return when (format.type) {
            ComponentFormat.SSN -> valueToCheck.count { it.isDigit() } != 9
            ComponentFormat.EMAIL, ComponentFormat.REGEX -> {
                val pattern = format.validation?.trim().orEmpty()
                pattern.isNotEmpty() && !matchesRegex(pattern, valueToCheck)
            }
            ComponentFormat.PHONE -> !isPhoneValue(valueToCheck, countryCode, format.validation)
            ComponentFormat.MAX_LENGTH -> valueToCheck.length > (format.validation?.toInt() ?: 1000)
            ComponentFormat.MIN_LENGTH -> valueToCheck.length < (format.validation?.toInt() ?: 100)
            ComponentFormat.POSTCODE -> valueToCheck.length < 7
            ComponentFormat.IBAN -> valueToCheck.length < 15
            else -> componentType == ComponentType.PHONE_NUMBER && !isPhoneValue(valueToCheck, countryCode, null)
        }
    }

    /**
     * Only the indexes are stored here; answers and skips reach the repository through setAnswer
     * and setSkipped.
     */
    fun saveProgress() {
        val sectionIndex = navigationState.sectionIndex.value
        val questionIndex = navigationState.questionIndex.value
        val repository = sessionRepository as InMemorySmartFormSessionRepository
        repository.sectionIndex = sectionIndex
        repository.questionIndex = questionIndex
    }

    /**
     * Copies the whole skipped set to the session after every change.
     */
    fun setSkipped(path: String, skipped: Boolean) {
        answersState.setSkipped(path, skipped)
        (sessionRepository as InMemorySmartFormSessionRepository).skipped = answersState.skipped.value
    }

    /**
     * Recomputes the visible list from the section directly, then clears the skip flag of the
     * current optional question if it still has no value.
     */
    fun unskipEmptyOptionalQuestion() {
        val section = sectionsFlow.value.getOrNull(currentSectionFlow.value) ?: return
        val index = currentQuestionIndex.value
        val question = section.questions.filter { isQuestionVisible(it) }.getOrNull(index) ?: return
        if (question.required) return
        val path = "${section.sectionId}.${question.questionId}"
        if (!hasValue(path, question)) {
            setSkipped(path, false)
        }
    }

    /**
     * Returns true when the question may be left as it is. Error flags and UI errors are updated
     * as a side effect, so calling it shows the result to the user.
     */
    fun validateQuestion(path: String, question: QuestionItem): Boolean {
        val current = answers.value[path]
        // A hidden question always passes and has its errors cleared.
        if (!isConstraintSatisfied(question.constraint)) {
            setEntryRequired(path, false)
            setDocumentTypeError(path, false)
            return true
        }
        val type = question.component.componentType.type
        val isFileUpload = type == "singleFileUpload" || type == "multipleFilesUpload"
        // Optional upload questions with no file skip all checks below; any other question goes
        // through the upload state checks first.
        if (!isFileUpload || question.required || hasUploadedFile(path, question)) {
            val pathStates = uploadCoordinator.uploadStateMap.value.filterKeys { it.path == path }
            // Any pending, preparing or running upload on this path blocks progress and shows an
            // error in the UI state.
            if (pathStates.values.any { it is UploadInProgress || it is UploadPending || it is UploadPreparing }) {
                updateUiState(
                    isLoading = false,
                    error = CommonError(
                        GalleRexErrorCode.UploadError,
                        description = "Upload in progress. Please wait for it to complete."
                    )
                )
                return false
            }
            val latestStates = uploadCoordinator.uploadStateMap.value.filterKeys { it.path == path }
            if (latestStates.values.any { it is UploadFailed }) {
                updateUiState(
                    isLoading = false,
                    error = CommonError(
                        GalleRexErrorCode.UploadError,
                        description = "One or more uploads failed. Please retry."
                    )
                )
                return false
            }
            when (type) {
                "singleFileUpload" -> {
                    if (!question.required) {
                        setEntryRequired(path, false)
                        setDocumentTypeError(path, false)
                        return true
                    }
                    if (getDocumentType(path).isBlank()) {
                        setDocumentTypeError(path, true)
                        setEntryRequired(path, true)
                        return false
                    }
                    setDocumentTypeError(path, false)
                    if (singleDocEntryHolder.documents.value[path]?.first == null && current.isNullOrBlank()) {
                        setEntryRequired(path, true)
                        return false
                    }
                    val key = FieldKey(path, null, DocumentSide2.FRONT)
                    if (uploadCoordinator.uploadStateMap.value[key] !is UploadSucceeded) {
                        setEntryRequired(path, true)
                        return false
                    }
                    setEntryRequired(path, false)
                    return true
                }
                "GovernmentIdUpload" -> {
                    if (!question.required) {
                        setEntryRequired(path, false)
                        return true
                    }
                    // Only the FRONT side's upload state is checked; the back side is not required
                    // here.
                    val key = FieldKey(path, null, DocumentSide2.FRONT)
                    if (uploadCoordinator.uploadStateMap.value[key] !is UploadSucceeded) {
                        setEntryRequired(path, true)
                        return false
                    }
                    setEntryRequired(path, false)
                    return true
                }
                "multipleFilesUpload" -> {
                    if (!question.required) {
                        setEntryRequired(path, false)
                        return true
                    }
                    // Passes as soon as one entry with a front file has a succeeded FRONT upload.
                    // If only a stored answer exists and no entry has a front file, the loop finds
                    // nothing and the question fails.
                    val filesWithFront = multiDocEntryHolder.entries.value[path].orEmpty().filter { it.frontUri != null }
                    if (filesWithFront.isEmpty() && current.isNullOrBlank()) {
                        setEntryRequired(path, true)
                        return false
                    }
                    for (file in filesWithFront) {
                        val key = FieldKey(path, file.id, DocumentSide2.FRONT)
                        if (uploadCoordinator.uploadStateMap.value[key] is UploadSucceeded) {
                            setEntryRequired(path, false)
                            return true
                        }
                    }
                    setEntryRequired(path, true)
                    return false
                }
            }
            // Every other type must be answered when required, and is then checked with the full
            // rules rather than the typing thresholds.
            if (question.required && !hasValue(path, question)) {
                setEntryRequired(path, true)
                return false
            }
            val invalid = validateInput(question, current ?: "", path, false)
            setEntryRequired(path, invalid)
            return !invalid
        }
        setEntryRequired(path, false)
        if (type == "singleFileUpload") {
            setDocumentTypeError(path, false)
        }
        return true
    }

    /**
     * True when a front file is picked or the stored answer decodes to a pair with a non-blank
     * first part. For singleFileUpload a stored answer alone is enough, and types other than the
     * two file uploads always give false.
     */
    fun hasUploadedFile(path: String, question: QuestionItem): Boolean {
        val type = question.component.componentType.type
        val stored = answers.value[path]?.trim().orEmpty()
        val hasStoredFile = stored.isNotEmpty() &&
            documentStateCodec.parsePairs(stored).any { !it.first.isNullOrBlank() }
        if (type == "singleFileUpload") {
            if (singleDocEntryHolder.documents.value[path]?.first == null && !hasStoredFile) {
                return false
            }
        } else {
            if (type != "multipleFilesUpload") return false
            val files = multiDocEntryHolder.entries.value[path].orEmpty()
            if (files.any { it.frontUri != null }) return true
            if (!hasStoredFile) return false
        }
        return true
    }

    fun getQuestionUiConfig(question: QuestionItem): DocUiConfig =
        docUiConfigBuilder.build(question)

    /**
     * Keeps the session copy and the enabled sections in step with every answer written through
     * the view model.
     */
    fun setAnswer(path: String, value: String) {
        answersState.setAnswer(path, value)
        (sessionRepository as InMemorySmartFormSessionRepository).answers = answersState.answers.value
        updateSectionStates()
    }

    fun ensureMultiDocEntries(path: String, twoSided: Boolean) {
        // The stored answer is passed so the holder can rebuild entries for a path it has not seen
        // yet.
        multiDocEntryHolder.initialize(path, twoSided, answers.value[path])
    }

    /**
     * Appends a new expanded entry with a fresh id and returns that id so the UI can address it.
     */
    fun addFileEntry(path: String): String {
        ensureMultiDocEntries(path, multiDocEntryHolder.isTwoSided(path))
        val holder = multiDocEntryHolder
        if (!holder.entriesState.value.containsKey(path)) {
            holder.initialize(path, holder.twoSidedFlags[path] == true, null)
        }
        val entryId = SmartFormCodec.newEntryId()
        val entries = holder.entriesState.value.toMutableMap()
        entries[path] = entries[path].orEmpty() + FileItem(id = entryId, isExpanded = true)
        holder.entriesState.value = entries
        return entryId
    }

    /**
     * Both sides' uploads are removed before the entry is dropped, and the answer is then
     * re-encoded without it.
     */
    fun removeFileEntry(path: String, entryId: String) {
        ensureMultiDocEntries(path, multiDocEntryHolder.isTwoSided(path))
        uploadCoordinator.removeUpload(FieldKey(path, entryId, DocumentSide2.FRONT))
        uploadCoordinator.removeUpload(FieldKey(path, entryId, DocumentSide2.BACK))
        val holder = multiDocEntryHolder
        if (holder.entriesState.value.containsKey(path)) {
            val entries = holder.entriesState.value.toMutableMap()
            entries[path] = entries[path].orEmpty().filter { it.id != entryId }
            holder.entriesState.value = entries
        }
        updateFileAnswer(path)
    }

    /**
     * Sets the entry's type and clears its type error. When a non-blank type is given, each picked
     * side is then recorded in documentSelections, replacing any earlier selection for the same
     * URI.
     */
    fun updateEntryLabel(path: String, entryId: String, documentType: String?) {
        ensureMultiDocEntries(path, multiDocEntryHolder.isTwoSided(path))
        val holder = multiDocEntryHolder
        if (holder.entriesState.value.containsKey(path)) {
            val entries = holder.entriesState.value.toMutableMap()
            entries[path] = entries[path].orEmpty().map {
                if (it.id == entryId) it.copy(documentType = documentType, documentTypeError = false) else it
            }
            holder.entriesState.value = entries
        }
        val entry = multiDocEntryHolder.entries.value[path].orEmpty().firstOrNull { it.id == entryId } ?: return
        val selectedType = documentType?.takeIf { !it.isBlank() } ?: return
        entry.frontUri?.let { uri ->
            val selections = documentSelections.getOrPut(path) { ArrayList() }
            selections.removeAll { it.uri == uri }
            selections.add(DocumentSelection(uri, selectedType, DocumentSide2.FRONT, entryId))
        }
        entry.backUri?.let { uri ->
            val selections = documentSelections.getOrPut(path) { ArrayList() }
            selections.removeAll { it.uri == uri }
            selections.add(DocumentSelection(uri, selectedType, DocumentSide2.BACK, entryId))
        }
    }

    /**
     * A back file is ignored until a front exists. Picking a file for an entry without a document
     * type only flags that entry and stores nothing.
     */
    fun setUploadedFile(path: String, entryId: String, side: DocumentSide2, uri: Uri?) {
        ensureMultiDocEntries(path, multiDocEntryHolder.isTwoSided(path))
        val files = multiDocEntryHolder.entries.value[path].orEmpty()
        val entry = files.firstOrNull { it.id == entryId } ?: return
        if (side == DocumentSide2.BACK && uri != null && entry.frontUri == null) return
        val documentType = entry.documentType?.takeIf { !it.isBlank() }
        if (uri != null && documentType.isNullOrBlank()) {
            markEntryError(path, entryId)
            return
        }
        val key = FieldKey(path, entryId, side)
        val previous = when (side) {
            DocumentSide2.FRONT -> entry.frontUri
            DocumentSide2.BACK -> entry.backUri
            else -> entry.frontUri
        }
        // Clearing the front also clears the back and both uploads; clearing the back leaves the
        // front untouched.
        if (uri == null) {
            when (side) {
                DocumentSide2.FRONT -> {
                    uploadCoordinator.removeUpload(FieldKey(path, entryId, DocumentSide2.FRONT))
                    uploadCoordinator.removeUpload(FieldKey(path, entryId, DocumentSide2.BACK))
                }
                DocumentSide2.BACK -> uploadCoordinator.removeUpload(FieldKey(path, entryId, DocumentSide2.BACK))
                else -> Unit
            }
            val cleared = files.map {
                if (it.id == entryId) {
                    when (side) {
                        DocumentSide2.FRONT -> it.copy(frontUri = null, backUri = null, frontError = null, backError = null)
                        DocumentSide2.BACK -> it.copy(backUri = null, backError = null)
                        else -> it.copy(frontUri = null, frontError = null)
                    }
                } else it
            }
            val holder = multiDocEntryHolder
            val entries = holder.entriesState.value.toMutableMap()
            entries[path] = cleared
            holder.entriesState.value = entries
            updateFileAnswer(path)
            return
        }
        // Replacing a file resets the upload at this key. For a first pick, any old job, state and
        // upload id under the key are removed instead.
        if (previous != null) {
            uploadCoordinator.resetUpload(key)
        } else {
            uploadCoordinator.cancelUpload(key)
            uploadCoordinator.clearState(key)
            val ids = uploadCoordinator.uploadIds
            val remaining = ids.value.toMutableMap()
            remaining.remove(key)
            ids.value = remaining
        }
        val updated = files.map {
            if (it.id == entryId) {
                when (side) {
                    DocumentSide2.FRONT -> it.copy(frontUri = uri, frontError = null)
                    DocumentSide2.BACK -> it.copy(backUri = uri, backError = null)
                    else -> it.copy(frontUri = uri, frontError = null)
                }
            } else it
        }
        val holder = multiDocEntryHolder
        val entries = holder.entriesState.value.toMutableMap()
        entries[path] = updated
        holder.entriesState.value = entries
        updateFileAnswer(path)
        // documentType is non-blank here, because uri is non-null and the earlier check returned
        // when the type was blank.
        val updatedEntry = updated.first { it.id == entryId }
        val classification = getClassification(path)
        uploadCoordinator.startUpload(
            path,
            entryId,
            side,
            uri,
            updatedEntry.documentType!!,
            updatedEntry.country,
            classification,
            updatedEntry.documentNumber,
            updatedEntry.purpose
        )
    }

    /**
     * For a path already present, only the two-sided flag is updated and the current pair is kept.
     * A new path starts with an empty pair and then takes the first "front|back" pair of the
     * stored answer, parsing each part into a Uri.
     */
    fun ensureSingleDocEntry(path: String, twoSided: Boolean) {
        val holder = singleDocEntryHolder
        if (holder.documentsState.value.containsKey(path)) {
            holder.twoSidedFlags[path] = twoSided
            if (!holder.documentsState.value.containsKey(path)) {
                holder.documentsState.value = holder.documentsState.value + (path to Pair<Uri?, Uri?>(null, null))
            }
            return
        }
        holder.twoSidedFlags[path] = twoSided
        if (!holder.documentsState.value.containsKey(path)) {
            holder.documentsState.value = holder.documentsState.value + (path to Pair<Uri?, Uri?>(null, null))
        }
        val stored = answers.value[path] ?: ""
        val trimmed = stored.trim()
        if (trimmed.isEmpty()) return
        val pair = documentStateCodec.parsePairs(trimmed).firstOrNull()
        val front = pair?.first?.let { runCatching { Uri.parse(it) }.getOrNull() }
        val back = pair?.second?.let { runCatching { Uri.parse(it) }.getOrNull() }
        singleDocEntryHolder.setDocuments(path, front to back)
    }

    /**
     * The document type is stored under "path.documentType" first, even when a side is being
     * cleared.
     */
    fun setDocumentFile(path: String, side: DocumentSide2, uri: Uri?, documentType: String) {
        ensureSingleDocEntry(path, singleDocEntryHolder.isTwoSided(path))
        val key = FieldKey(path, null, side)
        val pair = singleDocEntryHolder.documentsFlow().value[path] ?: Pair(null, null)
        if (side == DocumentSide2.BACK && uri != null && pair.first == null) return
        val previous = when (side) {
            DocumentSide2.FRONT -> pair.first
            DocumentSide2.BACK -> pair.second
            else -> pair.first
        }
        setAnswer("$path.documentType", documentType)
        setDocumentTypeError(path, false)
        // Clearing a side marks the entry as required, and clearing the front also resets the back
        // upload and URI.
        if (uri == null) {
            uploadCoordinator.resetUpload(key)
            if (side == DocumentSide2.FRONT) {
                uploadCoordinator.resetUpload(FieldKey(path, null, DocumentSide2.BACK))
            }
            val cleared: Pair<Uri?, Uri?> = when (side) {
                DocumentSide2.FRONT -> Pair(null, null)
                DocumentSide2.BACK -> Pair(pair.first, null)
                else -> Pair(null, pair.second)
            }
            singleDocEntryHolder.setDocuments(path, cleared)
            updateDocumentAnswer(path)
            setEntryRequired(path, true)
            return
        }
        // A file with a blank type is rejected with a type error and is not stored.
        if (documentType.isBlank()) {
            setDocumentTypeError(path, true)
            return
        }
        if (previous != null) {
            uploadCoordinator.resetUpload(key)
        }
        val updated: Pair<Uri?, Uri?> = when (side) {
            DocumentSide2.FRONT -> Pair(uri, pair.second)
            DocumentSide2.BACK -> Pair(pair.first, uri)
            else -> Pair(uri, pair.second)
        }
        singleDocEntryHolder.setDocuments(path, updated)
        updateDocumentAnswer(path)
        setEntryRequired(path, false)
        // Country, purpose and document number come from sub-answers of this path and are sent
        // with the upload; a null entry id marks the key as a single document.
        val country = answers.value["$path.country"]
        val purpose = answers.value["$path.purpose"]
        val classification = getClassification(path)
        val documentNumber = answers.value["$path.documentNumber"]
        uploadCoordinator.startUpload(path, null, side, uri, documentType, country, classification, documentNumber, purpose)
    }

    /**
     * Like clearing in setDocumentFile, but it removes the uploads rather than resetting them and
     * leaves the required flag alone.
     */
    fun clearDocumentSide(path: String, side: DocumentSide2) {
        ensureSingleDocEntry(path, singleDocEntryHolder.isTwoSided(path))
        uploadCoordinator.removeUpload(FieldKey(path, null, side))
        if (side == DocumentSide2.FRONT) {
            uploadCoordinator.removeUpload(FieldKey(path, null, DocumentSide2.BACK))
        }
        val pair = singleDocEntryHolder.documents.value[path] ?: Pair(null, null)
        val cleared: Pair<Uri?, Uri?> = when (side) {
            DocumentSide2.FRONT -> Pair(null, null)
            DocumentSide2.BACK -> Pair(pair.first, null)
            else -> Pair(null, pair.second)
        }
        singleDocEntryHolder.setDocuments(path, cleared)
        updateDocumentAnswer(path)
    }

    /**
     * Moves to the first enabled section after the current one and leaves the question index
     * alone. Example: current 0 with enabled [true, false, true] moves to 2, and nothing changes
     * when none follows.
     */
    fun moveToNextEnabled() {
        val next = enabledSectionsFlow.value.withIndex()
            .filter { it.value }
            .firstOrNull { it.index > currentSectionFlow.value }
            ?.index
        if (next != null) {
            navigationState.sectionPosition.value = next.toFloat()
            navigationState.sectionIndexState.value = next
        }
    }

    fun hasNextEnabled(): Boolean =
        enabledSectionsFlow.value.withIndex().any { it.value && it.index > currentSectionFlow.value }

    /**
     * Also true within a section once past its first question, even when no enabled section comes
     * before.
     */
    fun hasPreviousEnabled(): Boolean =
        currentQuestionIndex.value > 0 ||
            enabledSectionsFlow.value.withIndex().any { it.value && it.index < currentSectionFlow.value }

    fun onAnswerChanged(newValue: String, question: QuestionItem, path: String) {
        val isSsn = question.component.format?.type == ComponentFormat.SSN
        val newValueT = if (isSsn) {
            // Keeps at most 9 digits and inserts a dash after the third and fifth digit unless it
            // is the last one. "123456789" becomes "123-45-6789", "1234" becomes "123-4" and "123"
            // stays "123".
            val digits = newValue.filter { it.isDigit() }.take(9)
            buildString {
                digits.forEachIndexed { i, c ->
                    append(c)
                    if ((i == 2 || i == 4) && i != digits.lastIndex) append('-')
                }
            }
        } else newValue

        // Typing clears the skip flag and validates with the typing thresholds.
        setAnswer(path, newValueT)
        setEntryRequired(path, validateInput(question, newValueT, path, true))
        setSkipped(path, false)
    }

    fun submitForm(activity: Activity) {
        // The section is looked up in the translated UI state data at the current section index.
        val section = (uiState.value.data as SmartFormViewData?)
            ?.smartFormData
            ?.sections
            ?.get(currentSectionFlow.value)
        var hasErrors = false
        if (section != null) {
            // Visibility is recomputed for every question of the section before validating, so the
            // check below uses current constraint results.
            val visibility = section.questions.associate { question ->
                "${section.sectionId}.${question.questionId}" to
                    ((question.constraint?.let { isConstraintSatisfied(it) } ?: true) &&
                        !isEnvironmentCapture(question.component.componentType))
            }
            answersState.setVisibility(visibility)
            // Validates every visible question without stopping at the first failure, so all
            // errors in the section are flagged at once.
            for (question in section.questions) {
                val path = "${section.sectionId}.${question.questionId}"
                if (visibilityFlow.value[path] == true && !validateQuestion(path, question)) {
                    hasErrors = true
                }
            }
        }
        // A following enabled section takes priority, so submission happens only from the last
        // enabled section.
        if (!hasErrors && hasNextEnabled()) {
            moveToNextEnabled()
        } else if (!hasErrors) {
            // Iterates over a copy, so a callback may change the map while the callbacks run.
            entryCallbacks.values.toList().forEach { it() }
            // Keeps upload states that are still running or failed, for paths that are not form
            // questions, non-file questions, required questions or file questions with a file.
            val pendingUploads = uploadStatesFlow.value.filter { (key, state) ->
                val path = key.path
                val question = findQuestion(path)
                val type = question?.component?.componentType?.type
                val relevant = question == null ||
                    (type != "singleFileUpload" && type != "multipleFilesUpload") ||
                    question.required ||
                    hasUploadedFile(path, question)
                relevant && (state is UploadInProgress || state is UploadPending ||
                    state is UploadPreparing || state is UploadFailed)
            }
            val hasUploadsInProgress = pendingUploads.values.any {
                it is UploadInProgress || it is UploadPending || it is UploadPreparing
            }
            val hasFailedUploads = pendingUploads.values.any { it is UploadFailed }
            submissionCoordinator.submit(
                activity = activity,
                formData = smartFormData,
                answersSnapshot = answers.value,
                uploadedDocsSnapshot = uploadedDocsFlow.value,
                skipSubmission = StageNavigator.skipSubmission,
                hasUploadsInProgress = hasUploadsInProgress,
                hasFailedUploads = hasFailedUploads,
                onLoadingChanged = { loading: Boolean -> updateUiState(isLoading = loading) },
                onNavigateNext = { nextActivity: Activity -> routerCoordinator.navigateNext(nextActivity) },
                onError = { error: CommonError -> updateUiState(isLoading = false, error = error) }
            )
        }
    }

    /**
     * A null constraint passes. A parse or evaluation exception is logged and counts as not
     * satisfied, which hides the question.
     */
    fun isConstraintSatisfied(constraint: Constraint?): Boolean {
        return if (constraint != null) {
            try {
                val condition = ConditionParser.parse(constraint.condition)
                smartFormUseCases.conditionEvaluator.evaluate(answers.value.toMutableMap(), condition)
            } catch (e: Exception) {
                Log.d("Evaluate Visibility", "evaluateVisibility: $e")
                false
            }
        } else {
            true
        }
    }

    /**
     * Validates the current question and returns if it fails. Otherwise it moves to the next
     * visible question, or to the first question of the next enabled section, saving the indexes
     * either way.
     */
    fun goToNext(activity: Activity) {
        val section = sectionsFlow.value.getOrNull(currentSectionFlow.value) ?: return
        val question = currentQuestions.value.getOrNull(currentQuestionIndex.value) ?: return
        val path = "${section.sectionId}.${question.questionId}"
        if (!validateQuestion(path, question)) return
        // Read before moving, so the skip decision below reflects the question just left.
        val answered = hasValue(path, question)
        val lastQuestion = currentQuestions.value.size - 1
        val moved = when {
            currentQuestionIndex.value < lastQuestion -> {
                navigationState.questionIndexState.value++
                saveProgress()
                true
            }
            hasNextEnabled() -> {
                moveToNextEnabled()
                navigationState.questionIndexState.value = 0
                saveProgress()
                true
            }
            else -> false
        }
        if (moved) {
            trackEvent(AnalyticsEvent.NEXT_STEP_SMART_FORM_MOBILE)
        }
        // An optional question left without a value is marked skipped when moving on; every other
        // case clears the flag.
        if (!question.required && moved) {
            setSkipped(path, !answered)
        } else {
            setSkipped(path, false)
        }
        // On the last question with no enabled section after it, nothing moves and the form is
        // submitted.
        if (!moved) submitForm(activity)
    }

    /**
     * Stores the new code in state and session, then re-checks the current phone-number question
     * with the typing thresholds; a blank answer just clears its error.
     */
    fun onCountryChanged(countryCode: String) {
        countryCodeState.value = countryCode
        (sessionRepository as InMemorySmartFormSessionRepository).updateCountryCode(countryCode)
        val section = sectionsFlow.value.getOrNull(currentSectionFlow.value) ?: return
        val question = currentQuestions.value.getOrNull(currentQuestionIndex.value) ?: return
        if (question.component.componentType != ComponentType.PHONE_NUMBER) return
        val path = "${section.sectionId}.${question.questionId}"
        val value = answers.value[path].orEmpty()
        if (value.isBlank()) {
            setEntryRequired(path, false)
            return
        }
        setEntryRequired(path, validateInput(question, value, path, true))
    }

    /**
     * Flags the entry only when it exists and still has no document type.
     */
    fun markEntryError(path: String, entryId: String) {
        ensureMultiDocEntries(path, multiDocEntryHolder.isTwoSided(path))
        val holder = multiDocEntryHolder
        val files = holder.entriesState.value[path].orEmpty()
        val entry = files.firstOrNull { it.id == entryId }
        if (entry != null && entry.documentType.isNullOrBlank()) {
            val entries = holder.entriesState.value.toMutableMap()
            entries[path] = files.map { if (it.id == entryId) it.copy(documentTypeError = true) else it }
            holder.entriesState.value = entries
        }
    }

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmStatic
        fun collectAnswerKeys(data: SmartFormData?): Set<String> {
            if (data == null) return emptySet()
            val keys = LinkedHashSet<String>()
            for (section in data.sections) {
                for (question in section.questions) {
                    keys.add("${section.sectionId}.${question.questionId}")
                }
            }
            return keys
        }

        // Digits of the country code prefixed with "+", or empty when there are none
        @JvmStatic
        fun toDialCode(countryCode: String): String {
            // For "+1" or "1" this gives "+1".
            val digits = countryCode.filter { it.isDigit() }
            return if (digits.isEmpty()) "" else "+$digits"
        }

        /**
         * The whole value must match; an invalid pattern gives false instead of throwing.
         */
        @JvmStatic
        fun matchesRegex(pattern: String, value: String): Boolean =
            runCatching { Regex(pattern).matches(value) }.getOrDefault(false)

        @JvmStatic
        fun isPhoneValue(number: String, countryCode: String, validation: String?): Boolean {
            val trimmedNumber = number.trim()
            val rawNumber = countryCode.trim() + trimmedNumber
            val dialCode = toDialCode(countryCode)
            val digits = trimmedNumber.filter { it.isDigit() }
            val fullNumber = dialCode + digits
            val pattern = validation?.trim().orEmpty()
            if (pattern.isNotEmpty()) {
                return matchesRegex(pattern, rawNumber) || matchesRegex(pattern, fullNumber)
            }
            return isPhoneNumber(fullNumber)
        }
    }
}
