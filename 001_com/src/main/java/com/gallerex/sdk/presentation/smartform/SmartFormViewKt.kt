/*
 * Renders a paged questionnaire in Compose, one visible question at a time, driven by flows on
 * SmartFormViewModel. SmartFormView collects those flows, draws a step counter and progress bar,
 * hands the current question to SmartFormContent, and advances through onNext from the bottom
 * button. Picker choices go through SmartFormBottomSheetHost, which shows a PickerBottomSheet
 * whenever the remembered sheet content is a Picker and reports the pick back to the view model.
 * File questions open SmartFormDocumentUploadSheet once an upload context is set. Picked files
 * stay as local drafts until Upload saves them or Cancel discards them.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer as VerticalSpacer
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.InstructionsText
import com.gallerex.sdk.presentation.common.composable.MainActionButton as PrimaryButton
import com.gallerex.sdk.presentation.common.composable.SecondaryActionButton as SecondaryButton
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.composable.spacerVertical8Dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.rememberBackHandler
import com.gallerex.sdk.presentation.smartform.components.AddDocumentPromptBox
import com.gallerex.sdk.presentation.smartform.components.CountrySelectable
import com.gallerex.sdk.presentation.smartform.components.DateTimePicker as DateSelectField
import com.gallerex.sdk.presentation.smartform.components.Label as FieldLabel
import com.gallerex.sdk.presentation.smartform.components.InlineSelectable
import com.gallerex.sdk.presentation.smartform.components.Selectable
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.smartform.components.MultiDocEntryCard
import com.gallerex.sdk.presentation.smartform.components.MultiLineTextField
import com.gallerex.sdk.presentation.smartform.components.PhoneNumberWithCountryCode as PhoneNumberWithCC
import com.gallerex.sdk.presentation.smartform.components.SingleLineTextField
import com.gallerex.sdk.presentation.smartform.components.UploadPromptPlaceholder
import com.gallerex.sdk.presentation.smartform.components.signature.SignatureFieldContent
import com.gallerex.sdk.presentation.smartform.components.uploadDocumentPlaceholderText
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadUtils.getUploadStateLabel as uploadStatusText
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadUtils.getFileNameFromUri as uploadedFileName
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.DocumentTypes
import com.gallerex.sdk.presentation.smartform.viewdata.EmptyDocumentState
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.PreparingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.RemovingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewdata.UploadedState
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors

/**
 * Hosts the whole form screen. Answers, errors and upload progress all live in the view model. The
 * only local state is which sheet is open, the current upload context and the pending picker or
 * auto-open markers. That state is kept with remember, so it survives recomposition but is lost
 * when this composable leaves the composition.
 */
@Composable
internal fun SmartFormView(
    viewModel: SmartFormViewModel = viewModel()
) {
    // Locale codes taken from the view model's translations are passed in on every composition,
    // before any flow is collected.
    PublishStageLocaleFilter(SmartFormTranslator.getLocaleCodes(viewModel.translations))

    val screenState = viewModel.uiState.value
    val sections = viewModel.sectionsFlow.collectAsState()
    val answers by viewModel.answers.collectAsState()
    val validationErrors by viewModel.validationErrors.collectAsState()
    val countryCode by viewModel.countryCode.collectAsState()
    // isLastStep only picks the button label below; the button itself stays enabled on every step.
    val isSubmitEnabled by viewModel.isLastStep.collectAsState()
    val currentSectionIdx = viewModel.currentSectionIndex.collectAsState()
    val progress = viewModel.currentQuestion.collectAsState()
    val stepNumber by viewModel.stepNumber.collectAsState()
    val firstQuestionIndex by viewModel.firstQuestionIndex.collectAsState()
    // Passed straight to the header as its fraction, which the header clamps to 0..1.
    val progressPercent by viewModel.progress.collectAsState()

    // One list state per section currently held by the view model
    val sectionItems = viewModel.sectionsFlow.value
    // States are created in list order, so the state at index i is tied to section i by position,
    // not by section id.
    val lazyListStates = sectionItems.mapTo(ArrayList(sectionItems.size)) { rememberLazyListState() }
    // The cast requires an Activity as the composition's context; any other context type throws
    // ClassCastException here. The activity is handed to onNext on every tap of the main button.
    val activity = LocalContext.current as Activity
    val backHandler = rememberBackHandler()
    val imagePickerCallback = ImagePickerCallback(viewModel)

    // For example, isLastStep false shows the next label and true shows the submit label; both
    // labels lead to the same onNext call.
    val submitLabel = if (!isSubmitEnabled) stringResource(R.string.cc_next) else stringResource(R.string.cc_submit)

    // Set by openPickerCustom so the next pick runs the matching action. Cleared whenever a picker
    // sheet closes, by a pick or by a dismissal.
    var activePicker by remember { mutableStateOf<ActivePickerContext?>(null) }
    // EmptySheetContent means no picker is shown; any Picker value makes SmartFormBottomSheetHost
    // display one.
    var sheetContent by remember { mutableStateOf<SmartFormBase>(EmptySheetContent) }
    // Non-null while the document upload sheet is open; the sheet's onDismiss sets it back to
    // null.
    var documentUploadContext by remember { mutableStateOf<DocumentUploadSheetContext?>(null) }
    // Cleared together with the active picker whenever a picker sheet closes.
    var pendingPickerPath by remember { mutableStateOf<String?>(null) }
    // A non-null value asks the effect below to open the upload sheet for the current question;
    // the effect resets it to null after one attempt.
    var pendingEvent by remember { mutableStateOf<PendingDocumentUploadAutoOpen?>(null) }
    val sectionVisibility by viewModel.sectionVisibility.collectAsState()
    // Every visible question of the visible sections, the same ones firstQuestionIndex counts.
    val totalSteps = sections.value.filterIndexed { i, _ -> sectionVisibility.getOrElse(i) { true } }
        .sumOf { section -> section.questions.count { viewModel.isVisible(it.constraint) } }

    // Re-runs when the marker, section index, question, section list or errors change, so a
    // request is resolved against the current question. If that question is not an upload
    // question, the context becomes null and the request is still consumed.
    LaunchedEffect(pendingEvent, currentSectionIdx.value, progress.value, sections.value, validationErrors) {
        if (pendingEvent != null) {
            // The current question state (progress) is passed as resolveUploadField's question
            // argument, together with the section list and index.
            documentUploadContext = resolveUploadField(viewModel, progress, sections, currentSectionIdx)
            pendingEvent = null
        }
    }

    // Dismissing a picker sheet clears the active picker and the pending picker path. The upload
    // context stays, so a picker opened from the upload sheet leaves that sheet and its drafts open.
    SmartFormBottomSheetHost(
        sheetContent = sheetContent,
        onSheetContentChange = { sheetContent = it },
        onDismiss = {
            activePicker = null
            pendingPickerPath = null
        },
        onPick = { picker, value -> viewModel.onPickerSelected(activePicker, picker, value) },
        content = { openSheet ->
            val openPicker: (String, String, List<PickerOption>) -> Unit = { title, subtitle, options ->
                openSheet(Picker(activePicker?.field ?: FormFieldType.DOCUMENT_TYPE, title, subtitle, options, null))
            }
            val openPickerCustom: (String, List<Pair<String, () -> Unit>>) -> Unit = { title, choices ->
                activePicker = ActivePickerContext(null, null, FormFieldType.DOCUMENT_TYPE) { label -> choices.firstOrNull { it.first == label }?.second?.invoke() }
                openSheet(Picker(FormFieldType.DOCUMENT_TYPE, title, "", choices.map { PickerOption(it.first, it.first) }, null))
            }

            Column(modifier = Modifier.fillMaxSize()) {
                // stepNumber is already 1-based. For example, firstQuestionIndex 2 and stepNumber 1
                // give step 3.
                QuestionProgressHeader(
                    currentStep = firstQuestionIndex + stepNumber,
                    totalSteps = totalSteps,
                    fraction = progressPercent
                )
                // weight(1f) gives the question area all the height left over by the header and
                // the button, which keeps the button pinned at the bottom.
                Box(modifier = Modifier.weight(1f)) {
                    // openPickerCustom stores an ActivePickerContext whose callback finds the
                    // first choice with the picked label and runs its action. The sheet lists each
                    // label as both value and label, so the picked value is the label itself. If
                    // labels repeat, the first matching action always wins.
                    SmartFormContent(
                        viewModel = viewModel,
                        inputErrors = validationErrors,
                        map = answers,
                        evaluateVisibilityConditions = VisibilityConditionEvaluator(viewModel),
                        countryCode = countryCode,
                        lazyListState = lazyListStates,
                        openPicker = openPicker,
                        openPickerCustom = openPickerCustom,
                        openDocumentUpload = { documentUploadContext = it }
                    )
                }
                // Always enabled, whatever the step; each tap calls onNext with the hosting
                // activity.
                PrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(SpacingSize.Medium.value.dp),
                    submitLabel,
                    true,
                    { viewModel.onNext(activity) }
                )
            }

            documentUploadContext?.let { uploadContext ->
                SmartFormDocumentUploadSheet(
                    context = uploadContext,
                    viewModel = viewModel,
                    answersMap = answers,
                    inputErrors = validationErrors,
                    imagePickerCallback = imagePickerCallback,
                    openPicker = openPicker,
                    openPickerCustom = openPickerCustom,
                    onDismiss = { documentUploadContext = null }
                )
            }
        }
    )
}

/**
 * Builds the upload sheet context for the current question. Returns null when there is no
 * question, when the component is neither upload type, or when currentSectionIdx is outside the
 * section list. For example, section "s1" and question "q4" give path "s1.q4". A multiple upload
 * reuses the id of the first stored entry, or null when the path has no entries yet.
 */
internal fun resolveUploadField(
    viewModel: SmartFormViewModel,
    firstQuestionIndex: State<QuestionItem?>,
    sectionsFlow: State<List<SectionItem>>,
    currentSectionIdx: State<Int>
): DocumentUploadSheetContext? {
    val question = firstQuestionIndex.value ?: return null
    val uploadType = when (question.component.componentType.type) {
        "singleFileUpload" -> QuestionType.SINGLE
        "multipleFilesUpload" -> QuestionType.MULTIPLE
        else -> return null
    }
    // getOrNull turns an out-of-range section index into a null result instead of an exception.
    val sectionId = sectionsFlow.value.getOrNull(currentSectionIdx.value)?.sectionId ?: return null
    val path = "$sectionId.${question.questionId}"
    // A single upload never carries an entry id and is keyed by its path alone.
    val entryId = if (uploadType == QuestionType.MULTIPLE) {
        viewModel.multiDocEntries.value[path].orEmpty().firstOrNull()?.entryId
    } else null
    return DocumentUploadSheetContext(
        questionType = uploadType,
        path = path,
        question = question,
        docUiConfig = viewModel.docUiConfig(question),
        entryId = entryId
    )
}

// True when the picked file and the upload state agree (nothing pending, or the same uri uploaded)
internal fun isUploadInSync(selectedUri: Uri?, uploadedUri: Uri?, state: SmartFormDataMarker?): Boolean =
    if (selectedUri == null) {
        // With nothing selected, the state must be idle: no upload, removal, preparation or error
        // may be running, and no uploaded uri may remain. For example, a null selection with a
        // null state and a null uploaded uri gives true. So does UploadedState with a null uri.
        state !is UploadInProgress && state !is RemovingUpload && state !is PreparingUpload &&
            uploadedUri == null && state !is ErrorState
    } else {
        // With a selection, only a finished upload of that exact uri counts. Uri A selected while
        // B is uploaded gives false, and so does A while it is still UploadInProgress.
        uploadedUri == selectedUri && state is UploadedState
    }

/**
 * Upload needs hasFront true and no running upload. Cancel is blocked only while uploading. Both
 * labels are fixed English strings, not resources.
 */
@Composable
internal fun DocumentUploadActionRow(
    hasFront: Boolean,
    isUploading: Boolean,
    onUploadClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The two buttons are stacked full width with 8 units of spacing between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppShapes.spacing(8))
        ) {
            // In the upload sheet hasFront receives hasDrafts, so a draft for any side enables
            // Upload, not only a front draft.
            PrimaryButton(Modifier.fillMaxWidth(), "Upload", hasFront && !isUploading, onUploadClick)
            SecondaryButton(Modifier.fillMaxWidth(), "Cancel", !isUploading, onCancelClick)
        }
    }
}

/**
 * Modal sheet for one single-upload question or one entry of a multi-upload question. Picked files
 * accumulate in drafts, keyed by the lowercase side name. Upload passes the drafts to
 * saveDocumentUpload. Cancel, a swipe or an outside tap call cancelDocumentUpload with the entry
 * and whether drafts exist. Every path ends in onDismiss.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun SmartFormDocumentUploadSheet(
    context: DocumentUploadSheetContext,
    viewModel: SmartFormViewModel,
    answersMap: Map<String, String>?,
    inputErrors: Map<String, Boolean>,
    imagePickerCallback: ImagePickerCallback,
    openPicker: (String, String, List<PickerOption>) -> Unit,
    openPickerCustom: (String, List<Pair<String, () -> Unit>>) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full expansion, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The content is capped at 95% of the screen height; for example, an 800dp screen allows
    // 760dp.
    val maxSheetHeight = (LocalConfiguration.current.screenHeightDp * 0.95f).dp
    val scrollState = rememberScrollState()
    val uploadStates by viewModel.uploadStates.collectAsState()
    val multiDocEntries by viewModel.multiDocEntries.collectAsState()
    val pendingUploads by viewModel.pendingUploads.collectAsState()
    val localContext = LocalContext.current

    // Keyed on path and entryId, so switching to another question or entry starts with empty
    // drafts.
    var drafts by remember(context.path, context.entryId) { mutableStateOf(emptyMap<String, String>()) }
    val hasDrafts = drafts.isNotEmpty()

    // The first non-blank constantType value is used. An empty list or a blank first value gives
    // null.
    val docType = context.docUiConfig.constantType.firstOrNull()?.takeIf { it.isNotBlank() }

    // A non-blank code that matches a Country entry name, ignoring case, shows that entry's
    // localized name; an unmatched code shows as given. Two codes where only the first matches
    // give "<localized name> / <code>". No non-blank codes give null.
    val docCountry = context.docUiConfig.constantCountry
        .filter { it.isNotBlank() }
        .map { code ->
            Country.entries
                .find { it.name.equals(code, ignoreCase = true) }
                ?.let { localContext.getString(it.nameResourceId) }
                ?: code
        }
        .joinToString(" / ")
        .ifBlank { null }

    // Blank classification values are kept here, unlike the country codes. The result is null only
    // when the joined text is blank, for example for an empty list.
    val allowedType = context.docUiConfig.constantClassification
        .joinToString(" / ")
        .ifBlank { null }

    // Computed once while the sheet stays in the composition; the type names are not re-read on
    // recomposition.
    val docTypes = remember { DocumentTypes.getDocumentTypeNames().map { PickerOption(value = it, label = it) } }
    // Each value becomes its label by replacing underscores with spaces and capitalizing the first
    // letter; for example, "proof_of_address" becomes "Proof of address".
    val allAddressForms = remember {
        listOf(
            "proof_of_identity", "source_of_wealth", "source_of_funds",
            "proof_of_address", "company_filing", "other"
        ).map {
            PickerOption(
                value = it,
                label = it.replace('_', ' ').replaceFirstChar { c -> c.uppercase() }
            )
        }
    }

    // The entry this sheet edits. It is null for single uploads and for an entry id no longer
    // stored under the path. It is passed to cancelDocumentUpload.
    val entry = multiDocEntries[context.path].orEmpty().firstOrNull { it.entryId == context.entryId }

    // Shared by the swipe or outside-tap dismissal and the Cancel button, so both make the same
    // cancel call and then close the sheet.
    val onCancel = {
        viewModel.cancelDocumentUpload(context, entry, hasDrafts)
        onDismiss()
    }

    // Zero content insets let the sheet reach the screen edges. The inner column only adds its own
    // horizontal padding.
    ModalBottomSheet(
        onDismissRequest = onCancel,
        modifier = Modifier.testTag("documentUploadSheet"),
        sheetState = sheetState,
        containerColor = MaterialTheme.sdkColors.surface,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxSheetHeight)
                .padding(horizontal = SpacingSize.Large.value.dp)
        ) {
            // weight with fill false lets the scrolling cards shrink under the height cap, so the
            // action row below stays on screen instead of being pushed off.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState)
            ) {
                // Shows only the card for this context's entry. When no entry matches and entryId
                // is null, as for single uploads, a placeholder entry with an empty id is shown. A
                // multi entry id that is no longer stored shows no card.
                multiDocEntries[context.path].orEmpty()
                    .filter { it.entryId == context.entryId }.ifEmpty { if (context.entryId == null) listOf(com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry("", false)) else emptyList() }
                    .forEachIndexed { index, docEntry ->
                        MultiDocEntryCard(
                            index,
                            docEntry,
                            context.path,
                            context.docUiConfig.allowTwoSides,
                            docType,
                            docCountry,
                            allowedType,
                            context.docUiConfig,
                            viewModel,
                            uploadStates,
                            openPickerCustom,
                            docTypes,
                            allAddressForms,
                            hasDrafts,
                            { imagePickerCallback.launch(context, docEntry) { side, uri -> drafts = drafts + (side.name.lowercase() to uri.toString()) } }
                        )
                    }
            }
            // isUploading is true only while pendingUploads marks this path; a missing key counts
            // as not uploading. Upload saves the drafts and closes the sheet at once, without
            // waiting for the upload to finish.
            DocumentUploadActionRow(
                hasFront = hasDrafts,
                isUploading = pendingUploads[context.path] == true,
                onUploadClick = {
                    viewModel.saveDocumentUpload(context, drafts)
                    onDismiss()
                },
                onCancelClick = onCancel
            )
        }
    }
}

/**
 * Wraps PickerSheetContent in a modal sheet that may rest half expanded, unlike the upload sheet.
 * A swipe or outside tap goes to onDismiss and a row tap goes to onSelect. Closing the sheet after
 * a pick is left to the caller.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun PickerBottomSheet(
    title: String,
    subtitle: String,
    options: List<PickerOption>,
    selectedValue: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // false allows a half-expanded resting state, so a short list can open partway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("smartFormPickerSheet"),
        sheetState = sheetState,
        containerColor = MaterialTheme.sdkColors.surface,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        PickerSheetContent(title, subtitle, options, selectedValue, onSelect, onDismiss)
    }
}

/**
 * Lists options as fixed 56dp rows under a title and subtitle. More than 10 options fill the
 * height below the status bar, and the list scrolls in the space left. Ten or fewer wrap, with the
 * list capped at 56dp per row up to 420dp and the sheet at 75% of the screen. For example, 5
 * options cap the list at 280dp and 8 options at 420dp.
 */
@Composable
private fun PickerSheetContent(
    title: String,
    subtitle: String,
    options: List<PickerOption>,
    selectedValue: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // Screen height minus the status bar inset, never below zero.
    val fullHeight = (screenHeightDp.dp - WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
        .coerceAtLeast(0.dp)
    // Long lists take the full available height, short ones wrap their rows
    val isLongList = options.size > 10
    val maxSheetHeight = (screenHeightDp * 0.75f).dp
    val listMaxHeight = minOf((options.size * 56).dp, 420.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isLongList) Modifier.height(fullHeight)
                else Modifier.wrapContentHeight().heightIn(max = maxSheetHeight)
            )
            .background(MaterialTheme.sdkColors.surface)
            .padding(SpacingSize.Large.value.dp)
            .navigationBarsPadding()
    ) {
        Text(title, color = MaterialTheme.sdkColors.titleText, style = MaterialTheme.appTypography.heading)
        VerticalSpacer(6, Modifier)
        Text(subtitle, color = MaterialTheme.sdkColors.subtitleText, style = MaterialTheme.appTypography.body)
        VerticalSpacer(12, Modifier)
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (isLongList) Modifier.weight(1f) else Modifier.heightIn(max = listMaxHeight))
        ) {
            // The row whose value equals selectedValue is drawn in the title color; with a null
            // selectedValue no row stands out.
            items(options) { option ->
                Text(
                    text = option.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable { onSelect(option.value) },
                    color = if (option.value == selectedValue) MaterialTheme.sdkColors.titleText
                    else MaterialTheme.sdkColors.subtitleText
                )
            }
        }
    }
}

/**
 * Shows the title and description of the section at index state.value, and draws nothing for null
 * data. The index must be within data.sections, otherwise the lookup throws.
 */
@Composable
internal fun SmartFormTopArea(
    data: SmartFormData?,
    state: State<Int>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = SpacingSize.Medium.value.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (data != null) {
            CommonTitleText(
                Modifier.padding(top = SpacingSize.Large.value.dp),
                data.sections[state.value].title,
                textAlign = TextAlign.Left
            )
            spacerVertical8Dp()
            InstructionsText(
                text = data.sections[state.value].description,
                textAlign = TextAlign.Left
            )
        }
    }
}

/**
 * Draws the input for the current question only. A section other than the current one is skipped,
 * and so is a section whose visibility entry is not true. Nothing is drawn while there is no
 * current question. The component type string picks the widget, and unknown types draw nothing.
 * Answers, errors and upload entries are all looked up by "sectionId.questionId".
 */
@Composable
internal fun SmartFormContent(
    viewModel: SmartFormViewModel,
    inputErrors: Map<String, Boolean>,
    map: Map<String, String>?,
    evaluateVisibilityConditions: VisibilityConditionEvaluator,
    countryCode: String,
    lazyListState: ArrayList<LazyListState>,
    openPicker: (String, String, List<PickerOption>) -> Unit,
    openPickerCustom: (String, List<Pair<String, () -> Unit>>) -> Unit,
    openDocumentUpload: (DocumentUploadSheetContext) -> Unit
) {
    val sections by viewModel.sectionsFlow.collectAsState()
    val currentSection by viewModel.currentSectionIndex.collectAsState()
    val sectionCompleted by viewModel.sectionVisibility.collectAsState()
    val question by viewModel.currentQuestion.collectAsState()

    val singleDocState by viewModel.singleDocEntries.collectAsState()
    val singleDocUploadStates by viewModel.uploadStates.collectAsState()
    val parentFocusManager = LocalFocusManager.current
    val appContext = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap not consumed by a field clears focus from whichever field is being edited.
                detectTapGestures(onTap = { parentFocusManager.clearFocus() })
            }
    ) {
        // A section whose entry is missing or false is skipped here, whereas the step count treats
        // a missing entry as visible.
        sections.forEachIndexed { sectionIndex, sectionItem ->
            if (sectionCompleted.getOrNull(sectionIndex) != true) {
                return@forEachIndexed
            }
            if (sectionIndex != currentSection) {
                return@forEachIndexed
            }

            // The current question is paired with the current section's id to form its path.
            val questionItem = question ?: return@forEachIndexed
            // For example, section "s1" and question "q4" give "s1.q4", the same key
            // resolveUploadField builds.
            val path = "${sectionItem.sectionId}.${questionItem.questionId}"

            when (questionItem.component.componentType.type) {

                "phoneNumber" -> {
                    // The country code is selectable only when the question is required, since the
                    // required flag feeds countryCodeSelectable.
                    PhoneNumberWithCC(
                        title = questionItem.title,
                        text = map?.get(path) ?: "",
                        countryCode = countryCode,
                        subtitle = questionItem.description,
                        countryCodeSelectable = questionItem.required,
                        isError = inputErrors[path] ?: false,
                        updateCountryCode = { viewModel.onCountryCodeChanged(it) },
                        onValueChange = { viewModel.onAnswerChanged(it, questionItem, path) }
                    )
                }

                "multipleFilesUpload" -> {
                    // allowTwoSides is passed to syncDocumentRequirement when the path or the flag
                    // changes, not on every recomposition.
                    val uiConfig = viewModel.docUiConfig(questionItem)
                    val isEnabled = uiConfig.allowTwoSides
                    LaunchedEffect(path, isEnabled) {
                        viewModel.syncDocumentRequirement(path, isEnabled)
                    }
                    // Tapping an existing card opens the sheet with that entry's id. The add
                    // prompts first create an entry and then open it.
                    MultiDocumentUploadTriggers(
                        viewModel = viewModel,
                        title = questionItem.title,
                        subtitle = questionItem.description,
                        required = questionItem.required,
                        path = path,
                        uiConfig = uiConfig,
                        showError = inputErrors[path] ?: false,
                        onOpenDocument = { entryId ->
                            openDocumentUpload(
                                DocumentUploadSheetContext(
                                    questionType = QuestionType.MULTIPLE,
                                    path = path,
                                    question = questionItem,
                                    docUiConfig = uiConfig,
                                    entryId = entryId
                                )
                            )
                        }
                    )
                }

                "singleFileUpload" -> {
                    val singleDocUiConfig = viewModel.docUiConfig(questionItem)
                    val isEnabled = singleDocUiConfig.allowTwoSides
                    // The first value of the stored pair is the file uri; null means this path has
                    // no file.
                    val fileUri = singleDocState[path]?.first
                    // Only the front side is looked up; a missing key counts as
                    // EmptyDocumentState.
                    val status = singleDocUploadStates[DocKey(path, null, DocumentSide.FRONT)] ?: EmptyDocumentState
                    LaunchedEffect(path, isEnabled) {
                        viewModel.syncDocumentRequirement(path, isEnabled)
                    }
                    // Removal is blocked while an upload or removal is running
                    val isBusy = status is UploadInProgress || status is RemovingUpload || status is PreparingUpload
                    // The remove action exists only when a file is present, and it is disabled
                    // while an upload, removal or preparation is running.
                    DocumentUploadTrigger(
                        title = questionItem.title,
                        subtitle = questionItem.description,
                        required = questionItem.required,
                        showError = inputErrors[path] == true,
                        onClick = {
                            openDocumentUpload(
                                DocumentUploadSheetContext(
                                    questionType = QuestionType.SINGLE,
                                    path = path,
                                    question = questionItem,
                                    docUiConfig = singleDocUiConfig,
                                    entryId = null
                                )
                            )
                        },
                        fileName = uploadedFileName(appContext, fileUri),
                        statusText = uploadStatusText(status, fileUri != null),
                        onRemove = if (fileUri != null) {
                            { viewModel.clearSingleDocFile(path, DocumentSide.FRONT) }
                        } else null,
                        removeEnabled = !isBusy
                    )
                }

                "country" -> {
                    // The answer stores the chosen country's enum name, not its display name.
                    CountrySelectable(
                        values = Country.entries,
                        selectedName = map?.get(path),
                        label = questionItem.title,
                        enabled = true,
                        hint = questionItem.description,
                        error = inputErrors[path] == true,
                        onCountrySelected = { viewModel.onAnswerChanged(it.name, questionItem, path) }
                    )
                }

                "dropDown", "multiSelectCountry" -> {
                    // A question with no options offers every Country entry, with its name as
                    // value and its localized name as label. dropDown selects one value, while
                    // multiSelectCountry toggles values through toggleAnswer.
                    Selectable(
                        values = questionItem.component.options ?: Country.entries.map { QuestionOptionsItem(it.name, stringResource(it.nameResourceId)) },
                        selectedValues = map?.get(path),
                        label = questionItem.title,
                        singleSelect = questionItem.component.componentType.type == "dropDown",
                        required = questionItem.required,
                        hint = questionItem.description,
                        hasError = inputErrors[path] == true,
                        onCheckedChanged = { viewModel.toggleAnswer(questionItem, path, it) },
                        onSingleItemSelected = SelectValueListener(viewModel, questionItem, path)
                    )
                }

                "signature" -> {
                    // Clearing writes an empty answer directly, and starting a stroke clears this
                    // field's error flag.
                    SignatureFieldContent(
                        title = questionItem.title,
                        subtitle = questionItem.description,
                        required = questionItem.required,
                        value = map?.get(path) ?: "",
                        isError = inputErrors[path] ?: false,
                        onSignatureChange = { viewModel.onAnswerChanged(it, questionItem, path) },
                        onClear = { viewModel.setAnswer(path, "") },
                        onSignatureStart = { viewModel.setValidationError(path, false) }
                    )
                }

                "paragraph" -> {
                    MultiLineTextField(
                        title = questionItem.title,
                        text = map?.get(path) ?: "",
                        description = questionItem.description,
                        componentDetails = questionItem.component,
                        required = questionItem.required,
                        enabled = true,
                        onValueChange = { viewModel.onAnswerChanged(it, questionItem, path) }
                    )
                }

                "multipleChoice", "singleChoice" -> {
                    // These choice types must carry options, and a null list throws here. The
                    // error flag comes from the view model's current value rather than from the
                    // collected inputErrors.
                    InlineSelectable(
                        values = questionItem.component.options!!,
                        selectedValues = map?.get(path),
                        label = questionItem.title,
                        isSingleSelect = questionItem.component.componentType.type == "singleChoice",
                        isRequired = questionItem.required,
                        hint = questionItem.description,
                        hasError = viewModel.validationErrors.value[path] ?: false,
                        onSingleItemSelected = SelectValueListener(viewModel, questionItem, path),
                        onCheckedChanged = MultiSelectListener(viewModel, questionItem, path)
                    )
                }

                "shortAnswer", "email" -> {
                    SingleLineTextField(
                        title = questionItem.title,
                        text = map?.get(path) ?: "",
                        hint = questionItem.description,
                        componentDetails = questionItem.component,
                        isRequired = questionItem.required,
                        isError = inputErrors[path] ?: false, unusedLong = 0L, tint = null,
                        onValueChange = { viewModel.onAnswerChanged(it, questionItem, path) }
                    )
                }

                "date", "dateTime" -> {
                    // Without an answer the field shows the text "Select a date". The arguments
                    // are positional: title, description, required, whether the type is dateTime,
                    // the error flag, the shown value, the change handler, then the validation
                    // callback.
                    DateSelectField(
                        questionItem.title,
                        questionItem.description,
                        questionItem.required,
                        questionItem.component.componentType.type == "dateTime",
                        inputErrors[path] ?: false,
                        map?.get(path) ?: "Select a date",
                        { viewModel.onAnswerChanged(it, questionItem, path) },
                        { viewModel.validateQuestion(path, questionItem) }
                    )
                }

                else -> {}
            }
        }
    }
}

/**
 * Shows the label, one card per entry stored under path, and the add prompts. An empty list shows
 * a single prompt that creates an entry through addMultiDocEntry and opens the sheet with the
 * returned id. The cards here get a no-op picker and no drafts, so all editing happens in the
 * sheet.
 */
@Composable
private fun MultiDocumentUploadTriggers(
    viewModel: SmartFormViewModel,
    title: String,
    subtitle: String?,
    required: Boolean,
    path: String,
    uiConfig: DocUiConfig,
    showError: Boolean,
    onOpenDocument: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val entries by viewModel.multiDocEntries.collectAsState()
    val uploadStates by viewModel.uploadStates.collectAsState()
    val docEntries = entries[path].orEmpty()
    val context = LocalContext.current
    // Same derivation as in the upload sheet: the first non-blank type, localized country names
    // joined with " / ", and joined classifications. Each is null when it comes out blank.
    val docType = uiConfig.constantType.firstOrNull()?.takeIf { it.isNotBlank() }

    val docCountry = uiConfig.constantCountry
        .filter { it.isNotBlank() }
        .map { code ->
            Country.entries
                .find { it.name.equals(code, ignoreCase = true) }
                ?.let { context.getString(it.nameResourceId) }
                ?: code
        }
        .joinToString(" / ")
        .ifBlank { null }

    val allowedType = uiConfig.constantClassification
        .joinToString(" / ")
        .ifBlank { null }

    val docTypes = remember { DocumentTypes.getDocumentTypeNames().map { PickerOption(value = it, label = it) } }

    val allAddressForms = remember {
        listOf(
            "proof_of_identity", "source_of_wealth", "source_of_funds",
            "proof_of_address", "company_filing", "other"
        ).map {
            PickerOption(
                value = it,
                label = it.replace('_', ' ').replaceFirstChar { c -> c.uppercase() }
            )
        }
    }

    // For example, entries with fronts [set, null] make anyEntryHasFront true and
    // allEntriesHaveFront false. That hides both the "Upload another document" prompt and the
    // required error.
    val isEnabled = uiConfig.allowTwoSides
    val anyEntryHasFront = docEntries.any { it.frontUri != null }
    val allEntriesHaveFront = docEntries.all { it.frontUri != null }

    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        FieldLabel(
            Modifier.testTag("documentUploadLabel"),
            title,
            subtitle,
            required,
            !subtitle.isNullOrBlank(),
            false
        )

        if (docEntries.isEmpty()) {
            // No docs yet — show single "Add document" prompt
            AddDocumentPromptBox(
                uploadDocumentPlaceholderText(),
                { onOpenDocument(viewModel.addMultiDocEntry(path)) }
            )
        } else {
            // One card per doc entry
            Column(modifier = Modifier.fillMaxWidth()) {
                // Keying by entryId keeps each card's state with its entry when entries are
                // removed or reordered.
                docEntries.forEachIndexed { index, entry ->
                    key(entry.entryId) {
                        MultiDocEntryCard(
                            index,
                            entry,
                            path,
                            isEnabled,
                            docType,
                            docCountry,
                            allowedType,
                            uiConfig,
                            viewModel,
                            uploadStates,
                            { _, _ -> },
                            docTypes,
                            allAddressForms,
                            false,
                            { onOpenDocument(entry.entryId) }
                        )
                        // The 10dp spacer also follows the last card, before the add prompt.
                        Spacer(Modifier.height(10.dp))
                    }
                }

                // Another document can be added once every entry has its file
                if (allEntriesHaveFront) {
                    AddDocumentPromptBox(
                        "Upload another document",
                        { onOpenDocument(viewModel.addMultiDocEntry(path)) }
                    )
                }
            }
        }

        // Validation error
        if (showError && !anyEntryHasFront) {
            // Shown only when no entry has a front file, so a single uploaded front suppresses the
            // message even if showError is true.
            SmallBodyText(
                modifier = Modifier.padding(horizontal = AppShapes.spacing(5), vertical = AppShapes.spacing(5)),
                text = stringResource(R.string.cc_smart_form_error_document_upload_required),
                color = MaterialTheme.sdkColors.errorText
            )
        }
    }
}

/**
 * Composes the screen content first, then a picker sheet above it when sheetContent is a Picker. A
 * pick and a dismissal both reset sheetContent to EmptySheetContent and then call onDismiss. The
 * pick is reported before that reset, so the caller still sees its active picker while handling
 * it.
 */
@Composable
internal fun SmartFormBottomSheetHost(
    sheetContent: SmartFormBase,
    onSheetContentChange: (SmartFormBase) -> Unit,
    onDismiss: (() -> Unit)?,
    onPick: (Picker, String) -> Unit,
    content: @Composable (openSheet: (SmartFormBase) -> Unit) -> Unit
) {
    // openSheet is a reference to onSheetContentChange, rebuilt only when that callback instance
    // changes.
    val openSheet = remember(onSheetContentChange) { onSheetContentChange::invoke }
    content(openSheet)

    if (sheetContent != EmptySheetContent && sheetContent is Picker) {
        PickerBottomSheet(
            title = sheetContent.title,
            subtitle = sheetContent.subtitle,
            options = sheetContent.options,
            selectedValue = sheetContent.selectedValue,
            onSelect = { selected ->
                onPick(sheetContent, selected)
                onSheetContentChange(EmptySheetContent)
                onDismiss?.invoke()
            },
            onDismiss = {
                onSheetContentChange(EmptySheetContent)
                onDismiss?.invoke()
            }
        )
    }
}

/**
 * With a non-blank file name, shows a bordered row with the name, an optional status line and an
 * optional remove icon; tapping the row reopens the sheet. Otherwise it shows the upload
 * placeholder. The required error text appears whenever showError is set, even while a file is
 * shown.
 */
@Composable
private fun DocumentUploadTrigger(
    title: String,
    subtitle: String?,
    required: Boolean,
    showError: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fileName: String?,
    statusText: String?,
    onRemove: (() -> Unit)?,
    removeEnabled: Boolean
) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        FieldLabel(
            Modifier.testTag("documentUploadLabel"),
            title,
            subtitle,
            required,
            !subtitle.isNullOrBlank(),
            false
        )

        if (!fileName.isNullOrBlank()) {
            // The error border colors only the file row; the placeholder branch gets no error
            // styling here.
            val borderColor = if (showError) MaterialTheme.sdkColors.errorBorder else MaterialTheme.sdkColors.border
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, borderColor, AppShapes.shapes.medium)
                    .background(MaterialTheme.sdkColors.surface, AppShapes.shapes.medium)
                    .clickable { onClick() }
                    .padding(horizontal = AppShapes.spacing(15), vertical = AppShapes.spacing(16))
                    .testTag("documentUploadTrigger"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        fileName,
                        color = MaterialTheme.sdkColors.bodyText,
                        style = MaterialTheme.appTypography.label
                    )
                    if (!statusText.isNullOrBlank()) {
                        Text(
                            statusText,
                            color = MaterialTheme.sdkColors.bodyText,
                            style = MaterialTheme.appTypography.caption
                        )
                    }
                }
                if (onRemove != null) {
                    // The icon is drawn even while removal is disabled; taps on it are ignored
                    // until removeEnabled is true.
                    Icon(
                        painter = painterResource(R.drawable.close_smart_form),
                        contentDescription = "Remove uploaded document",
                        modifier = Modifier
                            .clickable(enabled = removeEnabled) { onRemove() }
                            .padding(start = AppShapes.spacing(12))
                            .testTag("documentUploadRemove"),
                        tint = MaterialTheme.sdkColors.bodyText
                    )
                }
            }
        } else {
            UploadPromptPlaceholder(
                onClick,
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp)
                    .testTag("documentUploadTrigger"),
                uploadDocumentPlaceholderText()
            )
        }

        if (showError) {
            SmallBodyText(
                modifier = Modifier.padding(horizontal = AppShapes.spacing(5), vertical = AppShapes.spacing(5)),
                text = stringResource(R.string.cc_smart_form_error_document_upload_required),
                color = MaterialTheme.sdkColors.errorText
            )
        }
    }
}

/**
 * Shows "step of total" text and a progress bar. Inputs are clamped first: the total to at least
 * 1, the step to 1..total and the fraction to 0..1. For example, step 0 of 0 with fraction 1.3
 * shows "1 of 1" and a full bar, and step 7 of 5 shows "5 of 5".
 */
@Composable
internal fun QuestionProgressHeader(
    currentStep: Int,
    totalSteps: Int,
    fraction: Float,
    modifier: Modifier = Modifier
) {
    val safeTotal = totalSteps.coerceAtLeast(1)
    val safeStep = currentStep.coerceIn(1, safeTotal)
    val safeFraction = fraction.coerceIn(0f, 1f)

    Column(
        modifier = modifier.padding(horizontal = SpacingSize.Medium.value.dp, vertical = SpacingSize.Medium.value.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        InstructionsText(
            text = "$safeStep of $safeTotal",
            textAlign = TextAlign.Start
        )

        LinearProgressIndicator(
            progress = safeFraction,
            modifier = Modifier
                .padding(top = SpacingSize.Medium.value.dp)
                .fillMaxWidth()
                .height(8.dp),
            color = MaterialTheme.sdkColors.progressIndicator,
            backgroundColor = MaterialTheme.sdkColors.progressTrack,
            strokeCap = StrokeCap.Round
        )
    }
}
