/*
 * Drives a multi-section questionnaire screen, using the translated form read from saved
 * navigation state, where each question's constraint condition is evaluated against the current
 * answers to decide whether it shows. Answers, errors and skipped flags live in FormValuesState,
 * and position and section visibility live in FormStateHolder. Document picks live in
 * FileFieldState and DocumentSidesState, while DocumentUploadCoordinator owns upload states and
 * uploaded documents. Derived StateFlows combine these into the visible questions, step counts and
 * progress the UI reads, and most mutations also write through to the session repository so a
 * later instance can restore them. Moving forward goes through onNext, which validates the current
 * question, advances the question or section index and on the last step calls submit, which hands
 * snapshots to SubmitController and then navigateNext.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import android.app.Activity
import android.net.Uri
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.request.DocumentData
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.Constraint
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.data.remote.model.response.SmartFormTranslations
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.di.RouterUseCaseProvider
import com.gallerex.sdk.data.remote.model.response.RouterSpec
import com.gallerex.sdk.presentation.smartform.router.RouterCoordinator
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SmartFormNavigationData
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.presentation.smartform.session.SessionStateBuilder
import com.gallerex.sdk.presentation.smartform.state.DocumentSidesState
import com.gallerex.sdk.presentation.smartform.state.FileFieldState
import com.gallerex.sdk.presentation.smartform.state.FormStateHolder
import com.gallerex.sdk.presentation.smartform.state.FormValuesState
import com.gallerex.sdk.presentation.smartform.submit.SubmitController
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.upload.DocumentUploadCoordinator
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.util.DocUiConfigMapper
import com.gallerex.sdk.presentation.smartform.util.StringListParser
import com.gallerex.sdk.presentation.smartform.util.FormProgress
import com.gallerex.sdk.presentation.smartform.ActivePickerContext
import com.gallerex.sdk.presentation.smartform.DocumentUploadSheetContext
import com.gallerex.sdk.presentation.smartform.QuestionType
import com.gallerex.sdk.presentation.smartform.FormFieldType
import com.gallerex.sdk.presentation.smartform.Picker
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.RemovingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadQueued
import com.gallerex.sdk.presentation.smartform.viewdata.UploadedState
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Extends BaseViewModel, whose uiState and updateState carry loading, error and the
 * SmartFormViewData; the savedStateHandle also supplies the SmartFormNavigationData restored in
 * the initializers below.
 */
internal class SmartFormViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    // ─── Injected services ────────────────────────────────────────────────────

    val smartFormUseCases: SmartFormUseCases = UseCaseProvider.smartFormUseCases.value
    val progressCalculator = FormProgress
    /**
     * Parses the configured document type lists and the stored document answers into lists and
     * pairs.
     */
    val documentStateCodec = StringListParser
    /**
     * Turns a question into the DocUiConfig the document widgets read; docUiConfig simply forwards
     * to it.
     */
    val docUiConfigBuilder = DocUiConfigMapper(StringListParser)

    // ─── Typed state holders ──────────────────────────────────────────────────

    /** Question answers, validation errors, visibility and skipped flags. */
    val answersState = FormValuesState()

    /** Section and question position plus per-section visibility. */
    val navigationState = FormStateHolder()

    /** Entries of multi-document upload questions, keyed by question path. */
    val multiDocEntryHolder = FileFieldState(StringListParser)

    /** Front/back URI pair per single-document question. */
    val singleDocEntryHolder = DocumentSidesState()

    /**
     * Session store: answers, skipped paths, position and dial code are written to it as they
     * change, and build() returns the saved session, or null, when the view model starts.
     */
    val sessionRepository: SessionStateBuilder = RepositoryProvider.smartFormSession

    /**
     * Current UI language; its locale's language code, lowercased with the root locale, selects
     * the translation.
     */
    val languageFlow: StateFlow<Language> = LanguageFlowProvider.languageFlow

    /** Manages pending/uploaded document state. */
    val uploadCoordinator = DocumentUploadCoordinator(viewModelScope)

    /** Runs the submit pipeline. */
    val submissionCoordinator = SubmitController(viewModelScope)

    // ─── UI state flows ───────────────────────────────────────────────────────

    /** Collected answers keyed by "sectionId.questionId". */
    val answers: StateFlow<Map<String, String>> = answersState.answers

    /**
     * Starts at the device's local phone code and is overwritten by a restored session or by
     * onCountryCodeChanged.
     */
    val mutableCountryCode = MutableStateFlow(DeviceAndPhoneUtils.getLocalPhoneCode())

    /** Dial code used to validate phone number answers. */
    val countryCode: StateFlow<String> = mutableCountryCode.asStateFlow()

    /** True when a question has been validated as invalid. */
    val validationErrors: StateFlow<Map<String, Boolean>> = answersState.errors

    /**
     * Sections of the form in the current language; sectionsFlow is this same flow under a second
     * name, so a write through either is seen through both.
     */
    val _sections = MutableStateFlow<List<SectionItem>>(emptyList())
    val sectionsFlow: MutableStateFlow<List<SectionItem>> = _sections

    /** The index of the active section (0-based). */
    val currentSectionIndex: StateFlow<Int> = navigationState.sectionIndex

    /** Per-section visibility evaluated from the section constraints. */
    val sectionVisibility: StateFlow<List<Boolean>> = navigationState.sectionVisibility

    /** Per-question visibility keyed by question path. */
    val questionVisibility: StateFlow<Map<String, Boolean>> = answersState.visibility

    /** Files waiting for an upload, keyed by question path. */
    val pendingFiles = LinkedHashMap<String, MutableList<DocToUpload>>()

    /** 0-based position of the current question within the active section. */
    val questionIndex: StateFlow<Int> = navigationState.questionIndex

    /** Questions of the active section whose constraints are met. */
    val visibleQuestions: StateFlow<List<QuestionItem>> =
        combine(_sections, currentSectionIndex, answers) { sections, sectionIndex, _ ->
            sections.getOrNull(sectionIndex)?.questions?.filter { isVisible(it.constraint) } ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null when the section has no visible questions or questionIndex lies past the end of the
     * visible list. visibleQuestions above lists answers among its sources without reading the
     * map, because isVisible reads answers.value and must be re-run on every answer change.
     */
    val currentQuestion: StateFlow<QuestionItem?> =
        combine(visibleQuestions, questionIndex) { questions, index -> questions.getOrNull(index) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** 1-based number of the current question. */
    val stepNumber: StateFlow<Int> = questionIndex
        .map { it + 1 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Counts only the active section's visible questions, giving a per-section position such as
     * step 2 of 5; firstQuestionIndex below is the offset across sections, so with earlier visible
     * sections holding 3 and 4 visible questions and the third section active it is 7.
     */
    val questionCount: StateFlow<Int> = visibleQuestions
        .map { it.size }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** Visible questions of the visible sections before the current one. */
    val firstQuestionIndex: StateFlow<Int> =
        combine(_sections, currentSectionIndex, sectionVisibility, answers) { sections, sectionIndex, visibility, _ ->
            sections.take(sectionIndex).filterIndexed { i, _ -> visibility.getOrElse(i) { true } }
                .sumOf { section -> section.questions.count { isVisible(it.constraint) } }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Example with visibility [true, false, true]: in section 0 a later visible section exists, so
     * it is false; in section 2 it turns true once questionIndex reaches the last visible
     * question.
     */
    val isLastStep: StateFlow<Boolean> =
        combine(currentSectionIndex, _sections, sectionVisibility, questionIndex, visibleQuestions) { sectionIndex, sections, visibility, index, questions ->
            val hasLaterSection = sections.indices.any { it > sectionIndex && visibility.getOrElse(it) { true } }
            // lastIndex is -1 for an empty list, so a section with no visible questions and no
            // later visible section counts as the last step.
            !hasLaterSection && index >= questions.lastIndex
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Assigned in the init block below from the translated form, falling back to "Smart Form", and
     * reassigned on each language change; being a plain property, readers only see the new value
     * when they read it again.
     */
    var title: String

    /**
     * Paths of optional questions passed over without an answer; onNext sets them and
     * onAnswerChanged clears them.
     */
    val skippedQuestions: StateFlow<Set<String>> = answersState.skipped

    /** Uploaded documents grouped by question path. */
    val uploadedDocsByPath: StateFlow<Map<String, List<DocumentData>>> = uploadCoordinator.uploadedDocs
        .map { docs -> docs.entries.groupBy({ it.key.path }, { it.value }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    init {
        combine(_sections, currentSectionIndex, visibleQuestions, questionIndex, answers) { sections, sectionIndex, questions, _, _ ->
            sections.getOrNull(sectionIndex) to questions
        }.combine(uploadedDocsByPath) { sectionAndQuestions, _ -> sectionAndQuestions }
            .combine(skippedQuestions) { (section, questions), skipped ->
                if (section == null || questions.isEmpty()) {
                    0f
                } else {
                    questions.count { question ->
                        val path = "${section.sectionId}.${question.questionId}"
                        isQuestionFilled(path, question) || path in skipped
                    }.toFloat() / questions.size
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)
    }

    /** Share of answered or skipped questions across all visible sections. */
    val progress: StateFlow<Float> =
        combine(_sections, sectionVisibility, currentSectionIndex, questionIndex, answers) { sections, visibility, _, _, _ ->
            sections.filterIndexed { index, _ -> visibility.getOrElse(index) { true } }
        }.combine(uploadedDocsByPath) { visibleSections, _ -> visibleSections }
            .combine(skippedQuestions) { visibleSections, skipped ->
                val paths = visibleSections.flatMap { section ->
                    section.questions.filter { isVisible(it.constraint) }
                        .map { "${section.sectionId}.${it.questionId}" to it }
                }
                // A form with no visible questions yields 0 rather than dividing by zero.
                if (paths.isEmpty()) {
                    0f
                } else {
                    // A path counts when answered or skipped; with 10 visible questions, 6
                    // answered and 2 skipped, progress is 0.8. uploadedDocsByPath is combined in
                    // so a finished upload alone refreshes the value, since isQuestionFilled reads
                    // it for file questions. Sections beyond the visibility list count as visible.
                    paths.count { (path, question) -> isQuestionFilled(path, question) || path in skipped }
                        .toFloat() / paths.size
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    init {
        combine(_sections, currentSectionIndex, visibleQuestions, answers, uploadedDocsByPath) { sections, sectionIndex, questions, _, _ ->
            sections.getOrNull(sectionIndex) to questions
        }.combine(skippedQuestions) { (section, questions), skipped ->
            if (section == null || questions.isEmpty()) {
                0f
            } else {
                questions.count { question ->
                    val path = "${section.sectionId}.${question.questionId}"
                    isQuestionFilled(path, question) && path !in skipped
                }.toFloat() / questions.size
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 0f)
    }

    /**
     * Upload state per DocKey, which pairs a question path with an optional entry id and a
     * document side.
     */
    val uploadStates = uploadCoordinator.uploadStates

    /** Question paths with an upload queued or running. */
    val pendingUploads: StateFlow<Map<String, Boolean>> = uploadStates
        .map { states -> states.filterValues { it is UploadInProgress || it is UploadQueued }.keys.associate { it.path to true } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Live entries of multi-document questions keyed by question path. */
    val multiDocEntries = multiDocEntryHolder.entries

    /**
     * Front and back URI pair per single-document question path; either side may be null.
     */
    val singleDocEntries = singleDocEntryHolder.sides

    /**
     * Translation tables of the form; when they are null the language collector in the init block
     * is never started.
     */
    val translations: SmartFormTranslations? =
        SavedStateUtils.restoreState(savedStateHandle, SmartFormNavigationData.serializer()).smartForm.translations

    /**
     * The form as passed in, kept untranslated so each language change translates from this source
     * instead of from an already translated copy.
     */
    val smartFormData: SmartFormData? =
        SavedStateUtils.restoreState(savedStateHandle, SmartFormNavigationData.serializer()).smartForm.smartFormData

    /**
     * Translated once with the language current at construction; later language changes update
     * _sections and title but not this value, which backs the view data and is passed to
     * SubmitController.
     */
    val translatedSmartForm: SmartFormData? = SmartFormTranslator.translate(
        smartFormData,
        translations,
        languageFlow.value.locale.language.lowercase(Locale.ROOT)
    )

    init {
        // The view data is built from the construction-time translation before any session data is
        // restored.
        updateState(isLoading = false, viewData = SmartFormViewData(translatedSmartForm))
        title = translatedSmartForm?.title ?: "Smart Form"
        _sections.value = translatedSmartForm?.sections ?: emptyList()
        // Answers, skipped flags, dial code and position come back before visibility is evaluated
        // below, so section constraints see the restored answers.
        restoreSession(translatedSmartForm)

        // A second build() call; uploaded documents of the restored session are written into the
        // coordinator as UploadedState entries, which lets isQuestionFilled and validateQuestion
        // treat those questions as done without uploading again.
        sessionRepository.build()?.let { restored ->
            val uploaded = restored.uploadedDocuments
            if (uploaded.isNotEmpty()) {
                // The coordinator's current maps are copied and merged, so states already present
                // survive and restored keys overwrite matching ones.
                val states = uploadCoordinator.mutableUploadStates.value.toMutableMap()
                val docs = uploadCoordinator.mutableUploadedDocs.value.toMutableMap()
                for ((key, doc) in uploaded) {
                    states[key] = UploadedState(doc.id)
                    docs[key] = doc
                }
                uploadCoordinator.mutableUploadStates.value = states
                uploadCoordinator.mutableUploadedDocs.value = docs
            }
        }

        updateSectionVisibility()

        // Leave a hidden or out-of-range section: next visible one, else the last visible one, else the first.
        val visibility = navigationState.sectionVisibility.value
        // An empty visibility list means there are no sections, and the index is left as it is.
        if (visibility.isNotEmpty()) {
            val current = navigationState.sectionIndex.value
            if (current < 0 || current >= visibility.size || !visibility[current]) {
                // Example with visibility [true, false, true, false]: index 1 moves to 2, the next
                // visible one; index 3 finds nothing from 3 on and falls back to 2; index 5 gives
                // an empty range and also ends at 2; with no visible section at all the result is
                // 0.
                val target = (current..visibility.lastIndex).firstOrNull { visibility[it] }
                    ?: visibility.indices.lastOrNull { visibility[it] }
                    ?: 0
                navigationState.mutableSectionIndex.value = target
                // The question index is reset because the restored one belonged to the section
                // being left.
                navigationState.mutableQuestionIndex.value = 0
            }
        }

        viewModelScope.launch {
            // Every answer change re-evaluates section visibility; setAnswer also does this
            // synchronously, so this collector covers changes made to the answers state by other
            // paths.
            answers.collect { updateSectionVisibility() }
        }
        viewModelScope.launch {
            // Mirrors the dial code into the session; a StateFlow emits its current value first,
            // so the starting code is stored as well.
            countryCode.collect { sessionRepository.setCountryCode(it) }
        }
        // The observer is built with this view model and invoked inside a viewModelScope
        // coroutine, so its work ends when the scope is cancelled.
        viewModelScope.launch { UploadedObserver(this@SmartFormViewModel)() }
        // Only started when both the translations and the source form exist; otherwise the
        // construction-time form stays for the life of the screen.
        if (translations != null && smartFormData != null) {
            viewModelScope.launch {
                // The first collected value is the current language, so the form is translated
                // once more right after construction; each later emission replaces sections and
                // title and leaves the answers map untouched.
                languageFlow.collect { language ->
                    val translated = SmartFormTranslator.translate(
                        smartFormData,
                        translations,
                        language.locale.language.lowercase(Locale.ROOT)
                    )
                    title = translated?.title ?: "Smart Form"
                    _sections.value = translated?.sections ?: emptyList()
                }
            }
        }
    }

    /** Callbacks run before the form is submitted. */
    val pendingCallbacks = LinkedHashMap<DocKey, () -> Unit>()

    // ─── Answers ──────────────────────────────────────────────────────────────

    fun isQuestionFilled(path: String, question: QuestionItem): Boolean {
        // Reads the flows' current values, so any combine block calling this must list answers and
        // uploadedDocsByPath among its sources to be re-run when they change.
        val currentAnswers = answers.value
        val uploaded = uploadedDocsByPath.value
        // Upload questions count as filled only when at least one document finished uploading for
        // the path, not when a file is merely picked.
        return when (question.component.componentType.type) {
            "singleFileUpload", "multipleFilesUpload" -> !uploaded[path].isNullOrEmpty()
            "multipleChoice", "multiSelectCountry" -> {
                // Choice answers are comma-joined: "A, B" or "A," is filled, while "," or " , " is
                // not because every trimmed part is empty.
                val value = currentAnswers[path] ?: return false
                value.split(",").map { it.trim() }.any { it.isNotEmpty() }
            }
            else -> currentAnswers[path]?.trim()?.isNotEmpty() == true
        }
    }

    /**
     * A new map is assigned so the StateFlow emits; setting a path to the flag it already has
     * produces an equal map and therefore no emission.
     */
    fun setDocumentTypeError(path: String, hasError: Boolean) {
        val errors = singleDocEntryHolder.mutableDocumentTypeErrors
        errors.value = errors.value.toMutableMap().apply { put(path, hasError) }
    }

    /** Document type of a question: the first configured one, else the answered one. */
    fun documentType(path: String): String {
        // Configured types come from the question's persistence constants; when they list several,
        // the first wins even if the user chose another.
        val types = findQuestion(path)?.persistenceRule?.constants?.type
        val parsed = documentStateCodec.parseList(types)
        if (parsed.isNotEmpty()) {
            return parsed.first()
        }
        // Falls back to the answer stored under the path plus ".documentType", which
        // setSingleDocFile writes; empty when neither exists, and validateQuestion then reports a
        // document type error.
        return answers.value["$path.documentType"] ?: ""
    }

    fun setValidationError(path: String, hasError: Boolean) {
        // Same emission rule as setDocumentTypeError: the map is replaced, never mutated in place.
        val errors = answersState.mutableErrors
        errors.value = errors.value + (path to hasError)
    }

    fun updateSectionVisibility() {
        // Produces one flag per section, in the same order and size as _sections, which navigation
        // reads by index; a section without a constraint is always shown.
        val visibility = _sections.value.map { section ->
            val constraint = section.constraint
            if (constraint == null) {
                true
            } else {
                // The evaluator receives a mutable copy of the answers, so the state map is never
                // handed over. As in isVisible, a parse or evaluation exception is caught and the
                // section is hidden.
                try {
                    val condition = ConditionParser.parse(constraint.condition)
                    smartFormUseCases.evaluateConditionUseCase.evaluate(answers.value.toMutableMap(), condition)
                } catch (e: Exception) {
                    Log.d("Evaluate Visibility", "updateSectionVisibility: $e")
                    false
                }
            }
        }
        // Written as one list, so sectionVisibility, firstQuestionIndex, isLastStep and progress
        // recompute from a consistent set of flags.
        navigationState.mutableSectionVisibility.value = visibility
    }

    /** Restores answers, skipped questions, dial code and position for questions of [smartForm]. */
    fun restoreSession(smartForm: SmartFormData?) {
        // Returns without changes when there is no saved session.
        val restored = sessionRepository.build() ?: return
        val knownPaths = questionPaths(smartForm)
        // Only answers for questions still in the form are kept, plus sub-keys under them: with
        // question path s1.q2, keys s1.q2 and s1.q2.country survive, while s1.q20 and s9.q1 are
        // dropped.
        val restoredAnswers = restored.answers.filterKeys { key ->
            knownPaths.any { key == it || key.startsWith("$it.") }
        }
        for ((key, value) in restoredAnswers) {
            // Goes to the state holder directly instead of through setAnswer, so restoring neither
            // writes the session back nor re-evaluates visibility once per key.
            answersState.setAnswer(key, value)
        }
        // Skipped flags are restored only for exact question paths, never for sub-keys.
        restored.skippedOptional.filter { it in knownPaths }.forEach { answersState.setSkipped(it, true) }
        restored.countryCode?.let { mutableCountryCode.value = it }
        // The saved indices go to the holder's restore functions; the init block then moves off
        // hidden or out-of-range sections.
        navigationState.restoreSectionIndex(restored.sectionIndex)
        navigationState.restoreQuestionIndex(restored.questionIndex)
    }

    /** Writes the selected files of a multi-document question into its answer. */
    fun syncMultiDocAnswer(path: String) {
        val hasBackSide = multiDocEntryHolder.hasBackSide(path)
        val entries = multiDocEntryHolder.entries.value[path] ?: emptyList()
        // With a back side, entries without a front are dropped and each remaining one becomes
        // front|back or front alone: entries (a,b), (c,none) and (none,d) give "a|b,c". Without a
        // back side only fronts are joined, here "a,c".
        val serialized = if (hasBackSide) {
            entries.filter { it.frontUri != null }.joinToString(",") { entry ->
                if (entry.backUri != null) "${entry.frontUri}|${entry.backUri}" else entry.frontUri.toString()
            }
        } else {
            entries.mapNotNull { it.frontUri?.toString() }.joinToString(",")
        }
        // Written through setAnswer, so the session and section visibility follow; an entry list
        // with no fronts stores an empty string.
        setAnswer(path, serialized)
    }

    /** Writes the selected sides of a single-document question into its answer. */
    fun syncSingleDocAnswer(path: String) {
        val hasBackSide = singleDocEntryHolder.hasBackSide(path)
        val (front, back) = singleDocEntryHolder.sides.value[path] ?: Pair<Uri?, Uri?>(null, null)
        val serialized = if (hasBackSide) {
            // Example with a back side: no front gives "", front f alone gives "f", both give
            // "f|b"; a back without a front is never written.
            when {
                front == null -> ""
                back == null -> front.toString()
                else -> "$front|$back"
            }
        } else {
            front?.toString() ?: ""
        }
        val current = answers.value[path] ?: ""
        // Skips the write when the value is unchanged, avoiding a session save and a visibility
        // pass on repeated syncs.
        if (current == serialized) {
            return
        }
        setAnswer(path, serialized)
    }

    fun firstConfiguredDocumentType(path: String): String {
        val types = findQuestion(path)?.persistenceRule?.constants?.type
        // Unlike documentType, this ignores the user's chosen type and returns "" when nothing is
        // configured or the first configured entry is blank; upload calls pass it alongside the
        // chosen type.
        return documentStateCodec.parseList(types).firstOrNull()?.takeIf { !it.isBlank() } ?: ""
    }

    /** Finds the question for a "sectionId.questionId" path. */
    fun findQuestion(path: String): QuestionItem? {
        // limit = 2 keeps further dots in the question part: "s1.q2.country" gives section s1 and
        // question q2.country, which matches no question, and a path without a dot returns null.
        val parts = path.split(".", limit = 2)
        val sectionId = parts.getOrNull(0) ?: return null
        val questionId = parts.getOrNull(1) ?: return null
        // Searches the current-language sections; when ids repeat, the first match wins.
        val section = sectionsFlow.value.firstOrNull { it.sectionId == sectionId }
        return section?.questions?.firstOrNull { it.questionId == questionId }
    }

    // ─── Validation ───────────────────────────────────────────────────────────

    /**
     * Returns true when [value] is invalid for [question]. While typing, input
     * that is still too short to judge is not reported.
     */
    fun hasValidationError(question: QuestionItem, value: String, path: String, whileTyping: Boolean): Boolean {
        // A blank path is never reported as invalid.
        if (path.isBlank()) {
            return false
        }
        val trimmed = value.trim()
        // An empty optional answer is valid; an empty required answer continues and is judged by
        // its format below.
        if (!question.required && trimmed.isEmpty()) {
            return false
        }
        // While typing, checks wait until input is long enough: SSN needs 9 digits, email or regex
        // 5 characters, phone 6 digits. Typing "abc" into an email field reports nothing yet,
        // while "abcde" is matched against the pattern. Other formats are checked at once.
        if (whileTyping) {
            val formatType = question.component.format?.type
            val digitCount = trimmed.count { it.isDigit() }
            val tooShortToCheck = if (formatType == ComponentFormat.SSN) {
                digitCount < 9
            } else if (question.component.componentType != ComponentType.PHONE_NUMBER &&
                question.component.format?.type != ComponentFormat.PHONE
            ) {
                (formatType == ComponentFormat.EMAIL || formatType == ComponentFormat.REGEX) && trimmed.length < 5
            } else {
                digitCount < 6
            }
            if (tooShortToCheck) {
                return false
            }
        }
        // Without a format only phone-number components are checked, against the current dial code
        // with no pattern; every other unformatted answer is valid.
        val format = question.component.format
            ?: return question.component.componentType == ComponentType.PHONE_NUMBER &&
                !isValidPhone(trimmed, mutableCountryCode.value, null)

        val dialCode = mutableCountryCode.value
        val componentType = question.component.componentType
        val valueToCheck = trimmed.trim()
        if (!question.required && valueToCheck.isEmpty()) {
            return false
        }
        // Each branch returns true for an error. Email and regex use format.validation as the
        // pattern and pass when it is empty; MAXCHAR and MINCHAR read their limit from it,
        // defaulting to 1000 and 100, so a MAXCHAR of 50 flags 51 characters. Account numbers need
        // 7 characters and IBANs 15, inner spaces included.
        return when (format.type) {
            // Counts digits only, so "123-45-6789" as formatted by onAnswerChanged passes.
            ComponentFormat.SSN -> valueToCheck.count { it.isDigit() } != 9
            ComponentFormat.EMAIL, ComponentFormat.REGEX -> {
                val pattern = format.validation?.trim() ?: ""
                pattern.isNotEmpty() && !matchesRegex(pattern, valueToCheck)
            }
            ComponentFormat.PHONE -> !isValidPhone(valueToCheck, dialCode, format.validation)
            ComponentFormat.MAXCHAR -> valueToCheck.length > (format.validation?.let { Integer.parseInt(it) } ?: 1000)
            ComponentFormat.MINCHAR -> valueToCheck.length < (format.validation?.let { Integer.parseInt(it) } ?: 100)
            ComponentFormat.ACCOUNT_NUMBER -> valueToCheck.length < 7
            ComponentFormat.IBAN -> valueToCheck.length < 15
            else -> componentType == ComponentType.PHONE_NUMBER && !isValidPhone(valueToCheck, dialCode, null)
        }
    }

    /** Forwards the current position to the session repository. */
    fun persistNavigation() {
        // Called after each index change in onNext; goToNextSection alone does not save the
        // position.
        sessionRepository.sectionIndex = navigationState.sectionIndex.value
        sessionRepository.questionIndex = navigationState.questionIndex.value
    }

    fun setSkipped(path: String, skipped: Boolean) {
        answersState.setSkipped(path, skipped)
        // The whole skipped set is written to the session after each change.
        sessionRepository.skippedOptional = answersState.skipped.value
    }

    fun resetSkippedForCurrentQuestion() {
        // Clears the skipped mark of the current optional question while it is still unanswered,
        // so it leaves the skipped count until the user passes it again; required and answered
        // questions are left alone.
        val section = sectionsFlow.value.getOrNull(currentSectionIndex.value) ?: return
        val index = questionIndex.value
        // The index applies to the section's visible questions, the same list visibleQuestions
        // exposes.
        val question = section.questions.filter { isVisible(it.constraint) }.getOrNull(index) ?: return
        if (question.required) {
            return
        }
        val path = "${section.sectionId}.${question.questionId}"
        if (!isQuestionFilled(path, question)) {
            setSkipped(path, false)
        }
    }

    /** Validates a question on submit; returns true when it may be left. */
    fun validateQuestion(path: String, question: QuestionItem): Boolean {
        val answer = answers.value[path]
        // Hidden questions always pass and lose any earlier error flags.
        if (!isVisible(question.constraint)) {
            setValidationError(path, false)
            setDocumentTypeError(path, false)
            return true
        }
        val type = question.component.componentType.type
        val isFileUpload = type == "singleFileUpload" || type == "multipleFilesUpload"
        // Optional upload questions with nothing picked or saved skip every check and pass at the
        // end; all other questions go through the checks below in order.
        if (!isFileUpload || question.required || hasFileSelected(path, question)) {
            // An upload still queued, running or being removed for this path blocks leaving the
            // question and raises an UploadError through the UI state rather than a field error.
            val activeStates = uploadCoordinator.mutableUploadStates.value.filterKeys { it.path == path }.values
            if (activeStates.any { it is UploadInProgress || it is UploadQueued || it is RemovingUpload }) {
                updateState(
                    isLoading = false,
                    error = CommonError(
                        GalleRexErrorCode.UploadError,
                        errorMessage = "Upload in progress. Please wait for it to complete."
                    )
                )
                return false
            }
            val states = uploadCoordinator.mutableUploadStates.value.filterKeys { it.path == path }.values
            // A failed upload for the path also blocks, even when another file of the same
            // question has uploaded.
            if (states.any { it is ErrorState }) {
                updateState(
                    isLoading = false,
                    error = CommonError(
                        GalleRexErrorCode.UploadError,
                        errorMessage = "One or more uploads failed. Please retry."
                    )
                )
                return false
            }
            // Optional single uploads reaching here have a file picked and pass without waiting
            // for a finished upload.
            if (type == "singleFileUpload") {
                if (!question.required) {
                    setValidationError(path, false)
                    setDocumentTypeError(path, false)
                    return true
                }
                // A required single upload needs a document type, configured or chosen, before
                // anything else is checked.
                if (documentType(path).isBlank()) {
                    setDocumentTypeError(path, true)
                    setValidationError(path, true)
                    return false
                }
                setDocumentTypeError(path, false)
                // Needs a picked front or a saved answer, and then the front under an entry-less
                // key must be in UploadedState; the back side's state is not checked.
                if (singleDocEntryHolder.sides.value[path]?.first == null && answer.isNullOrBlank()) {
                    setValidationError(path, true)
                    return false
                }
                val key = DocKey(path, null, DocumentSide.FRONT)
                if (uploadCoordinator.mutableUploadStates.value[key] !is UploadedState) {
                    setValidationError(path, true)
                    return false
                }
                setValidationError(path, false)
                return true
            }
            if (type == "multipleFilesUpload") {
                if (!question.required) {
                    setValidationError(path, false)
                    return true
                }
                // Passes as soon as one picked entry's front has finished uploading; entries still
                // without a front are ignored.
                val selected = (multiDocEntryHolder.entries.value[path] ?: emptyList()).filter { it.frontUri != null }
                if (selected.isEmpty() && answer.isNullOrBlank()) {
                    setValidationError(path, true)
                    return false
                }
                for (entry in selected) {
                    val key = DocKey(path, entry.entryId, DocumentSide.FRONT)
                    if (uploadCoordinator.mutableUploadStates.value[key] is UploadedState) {
                        setValidationError(path, false)
                        return true
                    }
                }
                setValidationError(path, true)
                return false
            }
            // Remaining types: required ones must be filled, then format checks run with
            // whileTyping false, so short input gets no leniency.
            if (question.required && !isQuestionFilled(path, question)) {
                setValidationError(path, true)
                return false
            }
            val hasError = hasValidationError(question, answer ?: "", path, false)
            setValidationError(path, hasError)
            return !hasError
        }
        // Reached only by optional upload questions with nothing picked or saved.
        setValidationError(path, false)
        if (type == "singleFileUpload") {
            setDocumentTypeError(path, false)
        }
        return true
    }

    /** Cancels the upload for [key] and deletes the uploaded document, if any. */
    fun removeUpload(key: DocKey) {
        uploadCoordinator.removeUpload(key)
    }

    /** True when a file upload question has a selected or previously saved file. */
    fun hasFileSelected(path: String, question: QuestionItem): Boolean {
        val type = question.component.componentType.type
        val answer = answers.value[path]?.trim() ?: ""
        // A saved answer counts when parseOptionPairs finds a pair with a non-blank first element,
        // so a file from a stored answer counts before anything is picked in this instance.
        val hasSavedFile = answer.isNotEmpty() &&
            documentStateCodec.parseOptionPairs(answer).any { (first, _) -> !first.isNullOrBlank() }
        // Single upload: a picked front or a saved file. Multiple upload: a picked front on any
        // entry or a saved file. Any other type returns false.
        if (type == "singleFileUpload") {
            if (singleDocEntryHolder.sides.value[path]?.first == null && !hasSavedFile) {
                return false
            }
        } else {
            if (type != "multipleFilesUpload") {
                return false
            }
            val entries = multiDocEntryHolder.entries.value[path] ?: emptyList()
            if (entries.any { it.frontUri != null }) {
                return true
            }
            if (!hasSavedFile) {
                return false
            }
        }
        return true
    }

    // ─── Document UI configuration ────────────────────────────────────────────

    fun docUiConfig(question: QuestionItem): DocUiConfig = docUiConfigBuilder.toDocUiConfig(question)

    // ─── Answer mutations ─────────────────────────────────────────────────────

    fun setAnswer(path: String, value: String) {
        // Every answer write also saves the full answer map to the session and re-evaluates
        // section visibility synchronously, so sectionVisibility is current when the caller
        // continues.
        answersState.setAnswer(path, value)
        sessionRepository.answers = answersState.answers.value
        updateSectionVisibility()
    }

    fun ensureMultiDocEntries(path: String, hasBackSide: Boolean) {
        // Hands the back-side flag and the saved answer for the path to initEntries.
        multiDocEntryHolder.initEntries(path, hasBackSide, answers.value[path])
    }

    /** Adds an empty entry to a multi-document question and returns its id. */
    fun addMultiDocEntry(path: String): String {
        ensureMultiDocEntries(path, multiDocEntryHolder.hasBackSide(path))
        val holder = multiDocEntryHolder
        // If the path is still absent after ensureMultiDocEntries, its entries are initialised
        // without a saved answer.
        if (!holder.mutableEntries.value.containsKey(path)) {
            holder.initEntries(path, holder.backSideFlags[path] == true, null)
        }
        // The generated id is returned so the caller can address the new entry, which is appended
        // at the end of the list.
        val entryId = StringListParser.generateEntryId()
        val allEntries = holder.mutableEntries.value.toMutableMap()
        allEntries[path] = (allEntries[path] ?: emptyList()) + MultiDocEntry(entryId, true)
        holder.mutableEntries.value = allEntries
        return entryId
    }

    fun removeMultiDocEntry(path: String, entryId: String) {
        ensureMultiDocEntries(path, multiDocEntryHolder.hasBackSide(path))
        // Uploads of both sides are removed before the entry is dropped, and the answer is then
        // rebuilt without it.
        removeUpload(DocKey(path, entryId, DocumentSide.FRONT))
        removeUpload(DocKey(path, entryId, DocumentSide.BACK))
        val holder = multiDocEntryHolder
        if (holder.mutableEntries.value.containsKey(path)) {
            val allEntries = holder.mutableEntries.value.toMutableMap()
            allEntries[path] = (allEntries[path] ?: emptyList()).filter { it.entryId != entryId }
            holder.mutableEntries.value = allEntries
        }
        syncMultiDocAnswer(path)
    }

    /** Sets the document type of an entry and queues its selected files. */
    fun setMultiDocEntryType(path: String, entryId: String, documentType: String?) {
        ensureMultiDocEntries(path, multiDocEntryHolder.hasBackSide(path))
        val holder = multiDocEntryHolder
        if (holder.mutableEntries.value.containsKey(path)) {
            val allEntries = holder.mutableEntries.value.toMutableMap()
            allEntries[path] = (allEntries[path] ?: emptyList()).map { entry ->
                if (entry.entryId == entryId) {
                    // Choosing a type also clears the entry's missing-type flag.
                    entry.copy(documentType = documentType, showDocumentTypeError = false)
                } else {
                    entry
                }
            }
            holder.mutableEntries.value = allEntries
        }
        val entry = (multiDocEntryHolder.entries.value[path] ?: emptyList())
            .firstOrNull { it.entryId == entryId } ?: return
        // A null or blank type updates the entry but queues no file.
        val type = documentType?.takeIf { !it.isBlank() } ?: return
        entry.frontUri?.let { uri ->
            val files = pendingFiles.getOrPut(path) { ArrayList() }
            // Any queued file with the same URI is replaced, so choosing a type twice leaves one
            // pending record per side.
            files.removeAll { it.uri == uri }
            files.add(DocToUpload(uri, type, DocumentSide.FRONT, entryId))
        }
        entry.backUri?.let { uri ->
            val files = pendingFiles.getOrPut(path) { ArrayList() }
            files.removeAll { it.uri == uri }
            files.add(DocToUpload(uri, type, DocumentSide.BACK, entryId))
        }
    }

    /** Sets or clears ([uri] null) one side of a multi-document entry. */
    fun setMultiDocFile(path: String, entryId: String, side: DocumentSide, uri: Uri?) {
        ensureMultiDocEntries(path, multiDocEntryHolder.hasBackSide(path))
        val entries = multiDocEntryHolder.entries.value[path] ?: emptyList()
        val entry = entries.firstOrNull { it.entryId == entryId } ?: return
        // A back side cannot be set before the front; clearing a back is still allowed.
        if (side == DocumentSide.BACK && uri != null && entry.frontUri == null) {
            return
        }
        val entryDocumentType = entry.documentType?.takeIf { !it.isBlank() }
        // Picking a file on an entry without a type only flags the entry; the file is not stored.
        if (uri != null && entryDocumentType.isNullOrBlank()) {
            markEntryDocumentTypeMissing(path, entryId)
            return
        }
        val key = DocKey(path, entryId, side)
        val previousUri = if (side == DocumentSide.BACK) entry.backUri else entry.frontUri
        // Clearing the front also clears the back and both uploads, since a back cannot exist on
        // its own.
        if (uri == null) {
            when (side) {
                DocumentSide.FRONT -> {
                    removeUpload(DocKey(path, entryId, DocumentSide.FRONT))
                    removeUpload(DocKey(path, entryId, DocumentSide.BACK))
                }
                DocumentSide.BACK -> removeUpload(DocKey(path, entryId, DocumentSide.BACK))
                else -> Unit
            }
            val updated = entries.map { current ->
                if (current.entryId == entryId) {
                    when (side) {
                        DocumentSide.FRONT -> current.copy(frontUri = null, backUri = null)
                        DocumentSide.BACK -> current.copy(backUri = null)
                        else -> current.copy(frontUri = null)
                    }
                } else {
                    current
                }
            }
            val allEntries = multiDocEntryHolder.mutableEntries.value.toMutableMap()
            allEntries[path] = updated
            multiDocEntryHolder.mutableEntries.value = allEntries
            syncMultiDocAnswer(path)
            return
        }
        // Replacing a picked file discards the old upload for that side; a first pick cancels and
        // clears any leftover state and uploaded document under the same key.
        if (previousUri != null) {
            uploadCoordinator.discardUpload(key)
        } else {
            uploadCoordinator.cancelUpload(key)
            uploadCoordinator.clearUploadState(key)
            val uploadedDocs = uploadCoordinator.mutableUploadedDocs
            uploadedDocs.value = uploadedDocs.value.toMutableMap().apply { remove(key) }
        }
        val updated = entries.map { current ->
            if (current.entryId == entryId) {
                if (side == DocumentSide.BACK) current.copy(backUri = uri) else current.copy(frontUri = uri)
            } else {
                current
            }
        }
        val allEntries = multiDocEntryHolder.mutableEntries.value.toMutableMap()
        allEntries[path] = updated
        multiDocEntryHolder.mutableEntries.value = allEntries
        syncMultiDocAnswer(path)
        // documentType is non-null here because a non-null URI with a blank type returned earlier;
        // issuing country, number and purpose come from the entry, the configured type from the
        // question.
        val updatedEntry = updated.first { it.entryId == entryId }
        uploadCoordinator.startUpload(
            path,
            entryId,
            side,
            uri,
            updatedEntry.documentType!!,
            updatedEntry.issuingCountry,
            firstConfiguredDocumentType(path),
            updatedEntry.documentNumber,
            updatedEntry.purpose
        )
    }

    /** Registers a single-document question and restores its sides from the saved answer. */
    fun ensureSingleDocEntry(path: String, hasBackSide: Boolean) {
        val holder = singleDocEntryHolder
        val alreadyRegistered = holder.mutableSides.value.containsKey(path)
        // The back-side flag is refreshed on every call, but sides are restored from the saved
        // answer only on first registration, so later calls never overwrite picked files.
        holder.backSideFlags[path] = hasBackSide
        if (!holder.mutableSides.value.containsKey(path)) {
            holder.mutableSides.value = holder.mutableSides.value + (path to Pair<Uri?, Uri?>(null, null))
        }
        if (alreadyRegistered) {
            return
        }
        val saved = (answers.value[path] ?: "").trim()
        if (saved.isEmpty()) {
            return
        }
        // Only the first stored pair is used; a string Uri.parse rejects becomes null instead of
        // throwing.
        val pair = documentStateCodec.parseOptionPairs(saved).firstOrNull()
        val front = pair?.first?.let { runCatching { Uri.parse(it) }.getOrNull() }
        val back = pair?.second?.let { runCatching { Uri.parse(it) }.getOrNull() }
        singleDocEntryHolder.setSides(path, Pair(front, back))
    }

    /** Sets or clears ([uri] null) one side of a single-document question and starts its upload. */
    fun setSingleDocFile(path: String, side: DocumentSide, uri: Uri?, documentType: String) {
        ensureSingleDocEntry(path, singleDocEntryHolder.hasBackSide(path))
        val key = DocKey(path, null, side)
        val sides = singleDocEntryHolder.sides.value[path] ?: Pair<Uri?, Uri?>(null, null)
        // As with multi-document entries, a back cannot be set without a front.
        if (side == DocumentSide.BACK && uri != null && sides.first == null) {
            return
        }
        val previousUri = if (side == DocumentSide.BACK) sides.second else sides.first
        // The type is stored as an answer under path.documentType before any other check;
        // documentType later falls back to it.
        setAnswer("$path.documentType", documentType)
        setDocumentTypeError(path, false)
        // Clearing the front drops both sides and their uploads, clearing the back keeps the
        // front, and the question is then flagged invalid until a new file is set.
        if (uri == null) {
            uploadCoordinator.discardUpload(key)
            if (side == DocumentSide.FRONT) {
                uploadCoordinator.discardUpload(DocKey(path, null, DocumentSide.BACK))
            }
            val updated: Pair<Uri?, Uri?> = when (side) {
                DocumentSide.FRONT -> Pair(null, null)
                DocumentSide.BACK -> Pair(sides.first, null)
                else -> Pair(null, sides.second)
            }
            singleDocEntryHolder.setSides(path, updated)
            syncSingleDocAnswer(path)
            setValidationError(path, true)
            return
        }
        // A blank type flags the type and leaves sides and uploads as they were.
        if (documentType.isBlank()) {
            setDocumentTypeError(path, true)
            return
        }
        if (previousUri != null) {
            uploadCoordinator.discardUpload(key)
        }
        val updated: Pair<Uri?, Uri?> = if (side == DocumentSide.BACK) {
            Pair(sides.first, uri)
        } else {
            Pair(uri, sides.second)
        }
        singleDocEntryHolder.setSides(path, updated)
        syncSingleDocAnswer(path)
        setValidationError(path, false)
        // Country, purpose and number are read from answers stored under the question path with
        // these suffixes; onPickerSelected writes country and purpose there.
        val country = answers.value["$path.country"]
        val purpose = answers.value["$path.purpose"]
        val configuredType = firstConfiguredDocumentType(path)
        val documentNumber = answers.value["$path.documentNumber"]
        uploadCoordinator.startUpload(path, null, side, uri, documentType, country, configuredType, documentNumber, purpose)
    }

    /**
     * Same side rules as the clearing branch of setSingleDocFile, but it goes through
     * removeUpload, leaves the document type answer alone and sets no validation error.
     */
    fun clearSingleDocFile(path: String, side: DocumentSide) {
        ensureSingleDocEntry(path, singleDocEntryHolder.hasBackSide(path))
        removeUpload(DocKey(path, null, side))
        if (side == DocumentSide.FRONT) {
            removeUpload(DocKey(path, null, DocumentSide.BACK))
        }
        val sides = singleDocEntryHolder.sides.value[path] ?: Pair<Uri?, Uri?>(null, null)
        val updated: Pair<Uri?, Uri?> = when (side) {
            DocumentSide.FRONT -> Pair(null, null)
            DocumentSide.BACK -> Pair(sides.first, null)
            else -> Pair(null, sides.second)
        }
        singleDocEntryHolder.setSides(path, updated)
        syncSingleDocAnswer(path)
    }

    /** Registers a document question's entries from its saved answer, with or without a back side. */
    fun syncDocumentRequirement(path: String, hasBackSide: Boolean) {
        // Anything that is not a multi-file upload, including an unknown path, is registered as a
        // single-document question.
        if (findQuestion(path)?.component?.componentType?.type == "multipleFilesUpload") {
            ensureMultiDocEntries(path, hasBackSide)
        } else {
            ensureSingleDocEntry(path, hasBackSide)
        }
    }

    /** Closing the upload sheet drops the entry it opened when no file was stored on it; unsaved drafts go with it. */
    fun cancelDocumentUpload(context: DocumentUploadSheetContext, entry: MultiDocEntry?, @Suppress("UNUSED_PARAMETER") hasDrafts: Boolean) {
        // Only a multi-document entry without a front file is removed; single questions and
        // entries holding a file are left alone.
        if (context.questionType != QuestionType.MULTIPLE || entry == null || entry.frontUri != null) return
        removeMultiDocEntry(context.path, entry.entryId)
    }

    /** Stores the sheet's picked files (side name to URI), front first, and starts their uploads. */
    fun saveDocumentUpload(context: DocumentUploadSheetContext, drafts: Map<String, String>) {
        // Keys are side names converted to DocumentSide and sorted in the enum's declaration
        // order, so the front is stored before the back, which both setters require.
        val picked = drafts.mapKeys { DocumentSide.valueOf(it.key.uppercase()) }.toSortedMap()
        for ((side, uri) in picked) {
            val entryId = context.entryId
            if (entryId != null) {
                // Multi entries get the configured type, if any, set before the file; single
                // questions use the configured or previously chosen type.
                onMultiDocFileSelected(context.path, entryId, side, Uri.parse(uri), firstConfiguredDocumentType(context.path).ifBlank { null })
            } else {
                setSingleDocFile(context.path, side, Uri.parse(uri), documentType(context.path))
            }
        }
    }

    // ─── Navigation ───────────────────────────────────────────────────────────

    fun goToNextSection() {
        // Picks the first visible section after the current one; resetting the question index and
        // saving the position are left to the caller, as onNext does.
        val next = sectionVisibility.value.withIndex()
            .filter { it.value }
            .firstOrNull { it.index > currentSectionIndex.value }
            ?.index
        // On the last visible section nothing changes.
        if (next != null) {
            navigationState.mutableSectionProgress.value = next.toFloat()
            navigationState.mutableSectionIndex.value = next
        }
    }

    fun hasNextSection(): Boolean {
        // Same search as goToNextSection, without moving.
        return sectionVisibility.value.withIndex()
            .filter { it.value }
            .firstOrNull { it.index > currentSectionIndex.value }
            ?.index != null
    }

    fun canGoBack(): Boolean {
        // Back is possible past the section's first question, or when a visible section lies
        // before the current one; on question 0 of section 2 with visibility [false, false, true]
        // it is false.
        if (questionIndex.value > 0) {
            return true
        }
        return sectionVisibility.value.withIndex()
            .filter { it.value }
            .lastOrNull { it.index < currentSectionIndex.value }
            ?.index != null
    }

    /**
     * Same as onAnswerChanged, with the arguments in a different order.
     */
    fun setAnswerValue(value: String, question: QuestionItem, formFieldKey: String) = onAnswerChanged(value, question, formFieldKey)

    /** Stores a typed answer (SSNs formatted as xxx-xx-xxxx) and re-validates it. */
    fun onAnswerChanged(newValue: String, question: QuestionItem, path: String) {
        var value = newValue
        if (question.component.format?.type == ComponentFormat.SSN) {
            // At most 9 digits are kept, with a dash after the third and fifth digit unless that
            // digit is the last: "1234" becomes "123-4", "123" stays "123", and "123456789"
            // becomes "123-45-6789".
            val digits = value.filter { it.isDigit() }.take(9)
            value = buildString {
                digits.forEachIndexed { index, c ->
                    append(c)
                    if ((index == 2 || index == 4) && index != digits.lastIndex) {
                        append('-')
                    }
                }
            }
        }
        // Store, validate in typing mode, then clear the skipped mark; the error therefore
        // reflects the stored, formatted value.
        setAnswer(path, value)
        setValidationError(path, hasValidationError(question, value, path, true))
        setSkipped(path, false)
    }

    /** Stores a value picked for the active picker's field; a custom handler takes over instead. */
    fun onPickerSelected(ctx: ActivePickerContext?, picker: Picker, value: String) {
        // Ignores picks when no picker is open or the pick belongs to a different field.
        if (ctx == null || picker.field != ctx.field) return
        // A custom handler receives the value, and nothing is stored here.
        ctx.customOnPick?.let { return it(value) }
        val base = ctx.basePath ?: return
        // A country pick with basePath s1.q2 is stored under s1.q2.country; the when is used as an
        // expression without else, so each FormFieldType needs its own branch.
        val suffix = when (picker.field) {
            FormFieldType.DOCUMENT_TYPE -> "documentType"
            FormFieldType.COUNTRY -> "country"
            FormFieldType.PURPOSE_OF_ID -> "purpose"
        }
        setAnswerValue(value, ctx.question ?: return, "$base.$suffix")
    }

    /** Adds [value] to a multiple-choice answer (comma-separated) or removes it when present. */
    fun toggleAnswer(question: QuestionItem, path: String, value: String) {
        // With "A,B" stored, toggling B stores "A" and toggling C stores "A,B,C"; blank parts are
        // dropped first.
        val selected = answers.value[path].orEmpty().split(",").filter { it.isNotBlank() }
        onAnswerChanged((if (value in selected) selected - value else selected + value).joinToString(","), question, path)
    }

    // ─── Submit ───────────────────────────────────────────────────────────────

    /** Validates the current section, then moves on or submits the form. */
    fun submit(activity: Activity) {
        // The section comes from the view data's construction-time form, looked up by the current
        // index.
        val section = (uiState.value.data as SmartFormViewData?)?.smartFormData?.sections?.get(currentSectionIndex.value)
        var hasErrors = false
        if (section != null) {
            // Visibility of every question in the section is recomputed and stored first, and the
            // loop below validates only questions marked visible.
            answersState.setVisibility(
                section.questions.associate { question ->
                    val constraint = question.constraint
                    "${section.sectionId}.${question.questionId}" to
                        (if (constraint == null) true else isVisible(constraint))
                }
            )
            // The loop does not stop at the first failure, so every invalid question in the
            // section gets its error flag.
            for (question in section.questions) {
                val path = "${section.sectionId}.${question.questionId}"
                if (questionVisibility.value[path] == true && !validateQuestion(path, question)) {
                    hasErrors = true
                }
            }
        }
        // A valid section followed by a later visible section only advances; submission happens on
        // the last visible section.
        if (!hasErrors && hasNextSection()) {
            goToNextSection()
        } else if (!hasErrors) {
            // Pending callbacks run in insertion order before the upload snapshot is taken.
            pendingCallbacks.values.toList().forEach { it() }
            // Uploads of optional file questions with nothing picked are left out, so their states
            // do not block submission; uploads for paths with no matching question still count.
            val activeUploads = uploadStates.value.filter { (key, state) ->
                val path = key.path
                val question = findQuestion(path)
                val type = question?.component?.componentType?.type
                val counts = question == null ||
                    (type != "singleFileUpload" && type != "multipleFilesUpload") ||
                    question.required ||
                    hasFileSelected(path, question)
                counts && (state is UploadInProgress || state is UploadQueued || state is RemovingUpload || state is ErrorState)
            }
            val hasPendingUploads = activeUploads.values.any {
                it is UploadInProgress || it is UploadQueued || it is RemovingUpload
            }
            val hasFailedUploads = activeUploads.values.any { it is ErrorState }
            // SubmitController receives snapshots of answers and uploaded documents, the upload
            // flags, and callbacks for loading, errors and moving on to the next stage.
            submissionCoordinator.submit(
                smartFormData = translatedSmartForm,
                answersSnapshot = answers.value,
                uploadedDocsSnapshot = uploadedDocsByPath.value,
                hasPendingUploads = hasPendingUploads,
                hasFailedUploads = hasFailedUploads,
                skipSubmission = StageNavigator.skipSubmission,
                activity = activity,
                onLoadingChanged = { isLoading -> updateState(isLoading = isLoading) },
                onNavigateNext = { nextActivity -> navigateNext(nextActivity) },
                onError = { error -> updateState(isLoading = false, error = error) }
            )
        }
    }

    /** Moves on to the stage after the smart form; a router form first routes the session. */
    fun navigateNext(activity: Activity) {
        val navData = SavedStateUtils.restoreState(savedStateHandle, SmartFormNavigationData.serializer())
        // The router spec is looked up in StageNavigator.routerSpecs by the form's task id; a
        // missing task id gives no spec.
        val spec = navData.smartForm.taskId?.let { StageNavigator.routerSpecs[it] }
        // Without a spec, the navigation data is handed to SmartFormNavRoute; with one, routerSpec
        // and pendingPath are set before routeAfterSmartform runs in a coroutine.
        if (spec == null) com.gallerex.sdk.navigation.SmartFormNavRoute.navigateToSmartForm(navHostController(), navData)
        else viewModelScope.launch { routerSpec = spec; pendingPath = navData.smartForm.taskId; routeAfterSmartform(navData.smartForm, spec, navData.smartForm.taskId) }
    }

    /** Set once a router form's step is posted, so routing again does not post it twice. */
    var isInitialized = false
    /**
     * Spec of the router form being routed; set by navigateNext.
     */
    var routerSpec: RouterSpec? = null
    /** The router form's task id, for the route selection screen. */
    var pendingPath: String? = null
    /**
     * Built on first access through RouterFactory, which receives this view model and a lambda
     * creating a RouterCoordinator from a new RouterUseCaseProvider, a scope and two callbacks.
     */
    val routerCoordinator = lazy(RouterFactory({ scope, emit, track -> RouterCoordinator(RouterUseCaseProvider(), scope, emit, track) }, this))

    /** Returns true when a question should be shown given current answers. */
    fun isVisible(constraint: Constraint?): Boolean {
        // No constraint means shown. The condition is parsed on every call and evaluated against a
        // mutable copy of the answers; any exception hides the question rather than crashing.
        if (constraint == null) {
            return true
        }
        return try {
            val condition = ConditionParser.parse(constraint.condition)
            smartFormUseCases.evaluateConditionUseCase.evaluate(answers.value.toMutableMap(), condition)
        } catch (e: Exception) {
            Log.d("Evaluate Visibility", "evaluateVisibility: $e")
            false
        }
    }

    /** Validates the current question and advances to the next question, section or submit. */
    fun onNext(activity: Activity) {
        // Returns silently when no section or visible question exists at the current position.
        val section = sectionsFlow.value.getOrNull(currentSectionIndex.value) ?: return
        val question = visibleQuestions.value.getOrNull(questionIndex.value) ?: return
        val path = "${section.sectionId}.${question.questionId}"
        // An invalid question keeps the user in place; validateQuestion has already set the field
        // flags or the UI error.
        if (!validateQuestion(path, question)) {
            return
        }
        // Read before moving, so the skipped mark describes the question just left.
        val filled = isQuestionFilled(path, question)
        val lastIndex = visibleQuestions.value.size - 1
        // Next question in the section, else the first question of the next visible section; the
        // position is saved to the session in both cases.
        val moved = if (questionIndex.value < lastIndex) {
            val index = navigationState.mutableQuestionIndex
            index.value = index.value + 1
            persistNavigation()
            true
        } else if (hasNextSection()) {
            goToNextSection()
            navigationState.mutableQuestionIndex.value = 0
            persistNavigation()
            true
        } else {
            false
        }
        // An optional question left empty is marked skipped only when the user actually moved; on
        // the last step the mark is cleared instead, before submit runs.
        if (!question.required && moved) {
            setSkipped(path, !filled)
        } else {
            setSkipped(path, false)
        }
        if (!moved) {
            submit(activity)
        }
    }

    /** Updates the dial code and re-validates the current phone number question. */
    fun onCountryCodeChanged(countryCode: String) {
        // Stored and saved even when the current question is not a phone question.
        mutableCountryCode.value = countryCode
        sessionRepository.setCountryCode(countryCode)
        val section = sectionsFlow.value.getOrNull(currentSectionIndex.value) ?: return
        val question = visibleQuestions.value.getOrNull(questionIndex.value) ?: return
        if (question.component.componentType != ComponentType.PHONE_NUMBER) {
            return
        }
        val path = "${section.sectionId}.${question.questionId}"
        val value = answers.value[path] ?: ""
        // An empty phone answer shows no error when the code changes.
        if (value.isBlank()) {
            setValidationError(path, false)
            return
        }
        // Revalidated in typing mode, so a number with fewer than 6 digits still reports nothing.
        setValidationError(path, hasValidationError(question, value, path, true))
    }

    fun updateMultiDocEntry(path: String, entryId: String, change: (MultiDocEntry) -> MultiDocEntry) {
        ensureMultiDocEntries(path, multiDocEntryHolder.hasBackSide(path))
        val holder = multiDocEntryHolder
        val allEntries = holder.mutableEntries.value.toMutableMap()
        // The return inside the elvis leaves everything unchanged when the path has no entries;
        // otherwise only the entry with the matching id is replaced.
        allEntries[path] = (allEntries[path] ?: return).map { if (it.entryId == entryId) change(it) else it }
        holder.mutableEntries.value = allEntries
    }

    fun toggleMultiDocEntry(path: String, entryId: String) =
        updateMultiDocEntry(path, entryId) { it.copy(isExpanded = !it.isExpanded) }

    fun updateMultiDocEntryPurpose(path: String, entryId: String, purpose: String?) =
        updateMultiDocEntry(path, entryId) { it.copy(purpose = purpose) }

    fun updateMultiDocEntryNumber(path: String, entryId: String, documentNumber: String?) =
        updateMultiDocEntry(path, entryId) { it.copy(documentNumber = documentNumber) }

    fun onCountryChanged(path: String, entryId: String, country: String?) =
        updateMultiDocEntry(path, entryId) { it.copy(issuingCountry = country) }

    /** A fixed document type is set on the entry before its file is stored. */
    fun onMultiDocFileSelected(path: String, entryId: String, side: DocumentSide, uri: Uri, fixedDocumentType: String?) {
        // The type is set first because setMultiDocFile refuses a file on an entry without a type.
        if (fixedDocumentType != null) setMultiDocEntryType(path, entryId, fixedDocumentType)
        setMultiDocFile(path, entryId, side, uri)
    }

    /** Flags an entry whose document type has not been chosen yet. */
    fun markEntryDocumentTypeMissing(path: String, entryId: String) {
        ensureMultiDocEntries(path, multiDocEntryHolder.hasBackSide(path))
        val holder = multiDocEntryHolder
        val entries = holder.mutableEntries.value[path] ?: emptyList()
        val entry = entries.firstOrNull { it.entryId == entryId }
        // The flag is set only while the entry still lacks a type; an unknown entry id changes
        // nothing.
        if (entry != null && entry.documentType.isNullOrBlank()) {
            val allEntries = holder.mutableEntries.value.toMutableMap()
            allEntries[path] = entries.map { current ->
                if (current.entryId == entryId) current.copy(showDocumentTypeError = true) else current
            }
            holder.mutableEntries.value = allEntries
        }
    }

    companion object {

        var instanceCount = 0

        /** All "sectionId.questionId" paths of [smartForm]. */
        @JvmStatic
        fun questionPaths(smartForm: SmartFormData?): Set<String> {
            // A null form yields an empty set, so restoreSession then keeps no answers.
            if (smartForm == null) {
                return emptySet()
            }
            // Order follows sections and then questions; a repeated section and question id pair
            // is kept once.
            val paths = LinkedHashSet<String>()
            for (section in smartForm.sections) {
                for (question in section.questions) {
                    paths.add("${section.sectionId}.${question.questionId}")
                }
            }
            return paths
        }

        /** Keeps the digits of a dial code and prefixes them with "+". */
        @JvmStatic
        fun normalizeDialCode(code: String): String {
            // "+44 " and "44" both give "+44"; a code without digits gives "".
            val digits = code.filter { it.isDigit() }
            return if (digits.isEmpty()) "" else "+$digits"
        }

        /** Matches [value] against [pattern]; an invalid pattern never matches. */
        @JvmStatic
        fun matchesRegex(pattern: String, value: String): Boolean {
            // Regex.matches requires the whole value to match; a pattern that fails to compile
            // gives false.
            return runCatching { Regex(pattern).matches(value) }.getOrDefault(false)
        }

        /**
         * Builds two forms, the dial code plus the number as typed, and "+" with the code's digits
         * plus the number's digits: "+1" and "(555) 123-4567" give "+1(555) 123-4567" and
         * "+15551234567".
         */
        @JvmStatic
        fun isValidPhone(number: String, dialCode: String, validation: String?): Boolean {
            val trimmedNumber = number.trim()
            val withDialCode = dialCode.trim() + trimmedNumber
            val normalized = normalizeDialCode(dialCode) + trimmedNumber.filter { it.isDigit() }
            val pattern = validation?.trim() ?: ""
            // With a non-empty pattern the number passes when either form matches; without one,
            // DeviceAndPhoneUtils.isValidPhone judges only the normalized form.
            if (pattern.isNotEmpty()) {
                return matchesRegex(pattern, withDialCode) || matchesRegex(pattern, normalized)
            }
            return DeviceAndPhoneUtils.isValidPhone(normalized)
        }
    }
}
