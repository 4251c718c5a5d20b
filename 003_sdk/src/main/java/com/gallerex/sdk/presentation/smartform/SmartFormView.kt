/*
 * Compose screens for a sectioned smart form that shows one question at a time, with bottom sheets
 * for option pickers and document uploads. SmartFormView collects the view model's state flows and
 * lays out the section header, a progress bar, SmartFormContent and a Next or Submit button.
 * SmartFormContent picks an input widget by the question's component type string and sends every
 * edit back to the view model under a "sectionId.questionId" field key. An upload sheet opens
 * whenever a manual or automatic upload context is set, and a picker sheet opens whenever the
 * sheet content state holds a PickerSheet. One dismiss callback closes both kinds of sheet. While
 * composed, PublishStageLocaleFilter publishes the form's supported locales into the global
 * SmartFormTranslator.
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
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.presentation.common.composable.MessageText
import com.gallerex.sdk.presentation.common.composable.PrimaryButton
import com.gallerex.sdk.presentation.common.composable.SecondaryButton
import com.gallerex.sdk.presentation.common.composable.SubtitleText
import com.gallerex.sdk.presentation.common.composable.TitleText
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.common.utils.rememberFinishFlow
import com.gallerex.sdk.presentation.smartform.components.AddDocumentButton
import com.gallerex.sdk.presentation.smartform.components.ChoiceField
import com.gallerex.sdk.presentation.smartform.components.CountrySelectField
import com.gallerex.sdk.presentation.smartform.components.DateTimeInput
import com.gallerex.sdk.presentation.smartform.components.DocumentEntryCard
import com.gallerex.sdk.presentation.smartform.components.FieldLabel
import com.gallerex.sdk.presentation.smartform.components.ParagraphField
import com.gallerex.sdk.presentation.smartform.components.PhoneInputField
import com.gallerex.sdk.presentation.smartform.components.TextInputField
import com.gallerex.sdk.presentation.smartform.components.UploadDocumentButton
import com.gallerex.sdk.presentation.smartform.components.fileDisplayName
import com.gallerex.sdk.presentation.smartform.components.signature.CubeSignaturePad
import com.gallerex.sdk.presentation.smartform.components.uploadDocumentText
import com.gallerex.sdk.presentation.smartform.components.uploadStatusText
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey
import com.gallerex.sdk.presentation.smartform.viewdata.UploadFailed
import com.gallerex.sdk.presentation.smartform.viewdata.UploadIdle
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadProcessing
import com.gallerex.sdk.presentation.smartform.viewdata.UploadStatus
import com.gallerex.sdk.presentation.smartform.viewdata.UploadSuccess
import com.gallerex.sdk.presentation.smartform.viewdata.UploadVerifying
import com.gallerex.sdk.presentation.smartform.viewdata.defaultDocumentTypes
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel2
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

/**
 * Bottom sheet for one document entry. Files the user picks are kept only in local state. Pressing
 * Upload sends each picked side to imagePickerCallback and then closes the sheet. Cancel, or any
 * other dismissal, closes the sheet without sending anything, so those picks are lost.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmartFormDocumentUploadSheet(
    context: DocumentUploadSheetContext,
    viewModel: SmartFormViewModel2,
    answers: Map<String, String>?,
    inputErrors: Map<String, Boolean>,
    imagePickerCallback: (String, DocumentSide2, Uri, String?) -> Unit,
    openPicker: (String, String, List<String>) -> Unit,
    openPickerCustom: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Caps the sheet at 95% of the screen height, for example 760dp on an 800dp screen. The column
    // below scrolls once its content is taller than this.
    val maxSheetHeight = (LocalConfiguration.current.screenHeightDp * 0.95f).dp
    val scrollState = rememberScrollState()
    val entryMetadata by viewModel.entryMetadata.collectAsState()
    val documentEntriesByField by viewModel.documentEntriesByField.collectAsState()
    val isUploading by viewModel.isUploading.collectAsState()
    val localContext = LocalContext.current
    // Files picked in the sheet but not uploaded yet; reset when the sheet targets another entry
    var pendingSelections by remember(context.fieldKey, context.entryId) {
        mutableStateOf(emptyMap<DocumentSide2, Uri>())
    }
    // Enables the Upload button and is also passed to the entry card.
    val hasPendingSelection = pendingSelections.isNotEmpty()
    // The first configured document type, or null when the list is empty or its first value is
    // blank.
    val defaultDocumentType = context.docConfig.documentTypes.firstOrNull()?.takeUnless { it.isBlank() }
    // Each non-blank country code is matched to a Country entry by name, ignoring case, and
    // replaced by that entry's localized name. A code with no match is kept as written. For codes
    // ["", "ZZ"] with no entry named ZZ, the label is "ZZ". An empty list joins to a blank string,
    // which turns into null.
    val countryLabel = context.docConfig.countryCodes
        .mapNotNull { code -> code.takeUnless { it.isBlank() } }
        .map { code ->
            Country.entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
                ?.let { localContext.getString(it.nameResourceId) } ?: code
        }
        .joinToString(" / ")
        .takeUnless { it.isBlank() }
    // The tags joined with " / ", or null when there are none.
    val tagLabel = context.docConfig.tags.joinToString(" / ").takeUnless { it.isBlank() }
    // Remembered without keys, so these options are built once and kept across recompositions.
    val documentTypeOptions = remember { defaultDocumentTypes.map { PickerOption(it, it) } }
    // Each classification ID is paired with a readable label: underscores become spaces and the
    // first letter is capitalised, so "proof_of_identity" becomes "Proof of identity".
    val documentClassificationOptions = remember {
        listOf(
            "proof_of_identity",
            "source_of_wealth",
            "source_of_funds",
            "proof_of_address",
            "company_filing",
            "other",
        ).map { type ->
            PickerOption(type, type.replace('_', ' ').replaceFirstChar { it.uppercase() })
        }
    }
    // Takes the first entry for this field whose ID equals the context's entry ID. When nothing
    // matches, the card is skipped and the sheet shows only the title and the action row.
    val entry = documentEntriesByField[context.fieldKey].orEmpty().firstOrNull { it.id == context.entryId }
    // A drag-away or outside tap and the Cancel button both run this same callback, so both
    // discard the pending picks.
    val cancelUpload: () -> Unit = { onDismiss() }

    // Zero content insets mean the sheet applies no system-bar padding of its own.
    ModalBottomSheet(
        onDismissRequest = cancelUpload,
        modifier = Modifier.testTag("documentUploadSheet"),
        sheetState = sheetState,
        containerColor = MaterialTheme.getLocalSdkColors().background,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Applying heightIn before verticalScroll keeps the scrolling area inside the 95% cap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxSheetHeight)
                .verticalScroll(scrollState)
                .padding(horizontal = Dimens.Large.size().dp),
        ) {
            TitleText(Modifier, context.question.title, TextAlign.Left)
            if (entry != null) {
                // The sheet always shows a single entry, so it is passed as index 0. The picked
                // URIs go to the card as a (front, back) pair. Choosing a URI adds or replaces
                // that side in the pending map, and choosing null removes that side.
                DocumentEntryCard(
                    0,
                    entry,
                    context.fieldKey,
                    context.docConfig.classificationEnabled,
                    defaultDocumentType,
                    countryLabel,
                    tagLabel,
                    context.docConfig,
                    viewModel,
                    entryMetadata,
                    {},
                    documentTypeOptions,
                    documentClassificationOptions,
                    hasPendingSelection,
                    {},
                    uris = pendingSelections[DocumentSide2.FRONT] to pendingSelections[DocumentSide2.BACK],
                    onUrisSelected = { side, uri -> pendingSelections = if (uri != null) pendingSelections + (side to uri) else pendingSelections - side },
                )
            }
            // Upload calls the callback once for each picked side, following the map's iteration
            // order, and only then dismisses. The button is disabled until something is picked and
            // while an upload is already running.
            DocumentUploadActionRow(
                hasSelectedDocument = hasPendingSelection,
                isUploading = isUploading,
                onUploadClick = {
                    pendingSelections.forEach { (side, uri) ->
                        imagePickerCallback(context.fieldKey, side, uri, context.entryId)
                    }
                    onDismiss()
                },
                onCancelClick = cancelUpload,
            )
        }
    }
}

/**
 * Wraps PickerSheetContent in a modal sheet. Unlike the upload sheet, this one can rest in a
 * half-expanded state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PickerBottomSheet(
    title: String,
    subtitle: String,
    options: List<String>,
    selected: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Passing false keeps the partially expanded state, so a long list can open half-way and then
    // be dragged up.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("smartFormPickerSheet"),
        sheetState = sheetState,
        containerColor = MaterialTheme.getLocalSdkColors().background,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        PickerSheetContent(
            title = title,
            subtitle = subtitle,
            options = options,
            selected = selected,
            onSelect = onSelect,
            onDismiss = onDismiss,
        )
    }
}

/**
 * Sets SmartFormTranslator.stageLocales to the given set for as long as this composable stays in
 * the composition. When the set changes, onDispose clears the old value before the new one is
 * written. Leaving the composition sets it back to null.
 */
@Composable
fun PublishStageLocaleFilter(supportedStageLocales: Set<String>) {
    DisposableEffect(supportedStageLocales) {
        SmartFormTranslator.stageLocales = supportedStageLocales
        onDispose { SmartFormTranslator.stageLocales = null }
    }
}

// Builds the upload sheet context for the current question when it is a file upload question
fun resolveDocumentUploadContext(
    viewModel: SmartFormViewModel2,
    currentQuestion: State<QuestionItem?>,
    sections: State<List<SectionItem>>,
    sectionIndex: State<Int>,
): DocumentUploadSheetContext? {
    // No current question means there is no upload context.
    val question = currentQuestion.value ?: return null
    // Only the two file upload component types produce a mode. Every other question type returns
    // null, so no upload sheet opens on its own for it.
    val mode = when (question.component.componentType.type) {
        "singleFileUpload" -> DocumentUploadMode.SINGLE
        "multipleFilesUpload" -> DocumentUploadMode.MULTIPLE
        else -> null
    } ?: return null
    // A section index outside the list returns null instead of throwing.
    val sectionId = sections.value.getOrNull(sectionIndex.value)?.sectionId ?: return null
    // The key has the form "sectionId.questionId", for example "s1.q3". SmartFormContent builds
    // keys the same way, and view model lookups depend on the two matching.
    val fieldKey = "$sectionId.${question.questionId}"
    // In multiple mode the sheet targets the first existing entry for the field, or null if the
    // field has no entries yet. Single mode never targets an entry.
    val entryId = if (mode == DocumentUploadMode.MULTIPLE) {
        viewModel.documentEntries().value[fieldKey].orEmpty().firstOrNull()?.entryId()
    } else {
        null
    }
    return DocumentUploadSheetContext(mode, fieldKey, question, viewModel.documentConfig(question), entryId)
}

/**
 * Shows the title and description of the current section. The index is used on data.sections
 * directly, so it must lie within that list.
 */
@Composable
fun SmartFormTopArea(data: SmartFormData?, sectionIndex: State<Int>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.Medium.size().dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // While the form data is still null, only an empty column with bottom padding is drawn.
        if (data != null) {
            TitleText(
                Modifier.padding(top = Dimens.Large.size().dp),
                data.sections[sectionIndex.value].title,
                TextAlign.Left,
            )
            VerticalSpacer()
            SubtitleText(
                text = data.sections[sectionIndex.value].description,
                textAlign = TextAlign.Left,
            )
        }
    }
}

// True when the picked file and its upload status agree for the field
fun isUploadSynced(pendingUri: Uri?, uploadedUri: Uri?, status: UploadStatus): Boolean =
    if (pendingUri == null) {
        // With no pending file, the state counts as synced only when nothing is uploaded and the
        // status is not busy or failed. For example, UploadIdle with a null uploaded URI gives
        // true, and UploadFailed gives false.
        status !is UploadInProgress &&
            status !is UploadProcessing &&
            status !is UploadVerifying &&
            uploadedUri == null &&
            status !is UploadFailed
    } else {
        // With a pending file, the state is synced only once that same URI has been uploaded with
        // a success status. A different uploaded URI, or a status that is still in progress, gives
        // false.
        uploadedUri == pendingUri && status is UploadSuccess
    }

/**
 * The body of the picker: a title, a subtitle and a lazy list of options. Tapping an option
 * reports it through onSelect. The selected option is drawn in the title style.
 */
@Composable
fun PickerSheetContent(
    title: String,
    subtitle: String,
    options: List<String>,
    selected: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Screen height in dp, used for both sizing modes below.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // The height left below the status bar, floored at 0dp so a large inset can never produce a
    // negative size.
    val availableHeight =
        (screenHeightDp.dp - WindowInsets.statusBars.asPaddingValues().calculateTopPadding()).coerceAtLeast(0.dp)
    // For long lists (>10), the sheet takes all height below the status bar so the list can expand
    val longList = options.size > 10
    // In wrapped mode the sheet is capped at 75% of the screen, for example 600dp on an 800dp
    // screen.
    val maxSheetHeight = (screenHeightDp * 0.75f).dp
    // Estimates 56dp per row, capped at 420dp. Five options give 280dp. Eight options would give
    // 448dp, which the cap reduces to 420dp.
    val maxListHeight = minOf((options.size * 56).dp, 420.dp)
    // Long lists get a fixed height of availableHeight, which gives the weighted list below a
    // bounded space to fill. Short lists wrap their content up to the 75% cap.
    val sheetHeightModifier = Modifier
        .fillMaxWidth()
        .then(
            if (longList) {
                Modifier.height(availableHeight)
            } else {
                Modifier.wrapContentHeight().heightIn(max = maxSheetHeight)
            }
        )

    Column(
        modifier = sheetHeightModifier
            .background(MaterialTheme.getLocalSdkColors().background)
            .padding(Dimens.Large.size().dp)
            .navigationBarsPadding()
    ) {
        Text(
            text = title,
            color = MaterialTheme.getLocalSdkColors().title,
            style = MaterialTheme.getLocalSdkTypography().title,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = subtitle,
            color = MaterialTheme.getLocalSdkColors().subtitle,
            style = MaterialTheme.getLocalSdkTypography().subtitle,
        )
        Spacer(Modifier.height(12.dp))
        // In long mode the list takes whatever height the text above leaves over. In short mode it
        // is held to the estimated row height.
        val listModifier = Modifier
            .fillMaxWidth()
            .then(
                if (longList) Modifier.weight(1f) else Modifier.heightIn(max = maxListHeight)
            )

        LazyColumn(
            modifier = listModifier
        ) {
            // Each row is clickable across the full width and reports its own option string. The
            // selected option is found by string equality.
            items(options) { option ->
                Text(
                    text = option,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(option) }
                        .padding(vertical = 16.dp),
                    style = if (option == selected) {
                        MaterialTheme.getLocalSdkTypography().title
                    } else {
                        MaterialTheme.getLocalSdkTypography().body
                    },
                )
            }
        }
    }
}

/**
 * Entry screen of the form. It gets the view model, sets the translator's locales, wires the
 * picker and upload sheets, and routes Next or Submit to the view model with the current activity.
 */
@Composable
fun SmartFormView(viewModel: SmartFormViewModel2 = viewModel()) {
    // The locales published to the translator come from the form's own locale list.
    PublishStageLocaleFilter(SmartFormTranslator.supportedLocales(viewModel.formLocales))
    // Keyed on Unit, so onResume runs once when the screen first enters the composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.onResume() }
    val uiState = viewModel.uiState.value
    val sectionsState = viewModel.sections.collectAsState()
    val formData by viewModel.formData.collectAsState()
    val inputErrors by viewModel.inputErrors.collectAsState()
    val answers by viewModel.answers.collectAsState()
    val isLastSection by viewModel.isLastSection.collectAsState()
    val sectionIndexState = viewModel.currentSectionIndex.collectAsState()
    val currentQuestionState = viewModel.currentQuestion.collectAsState()
    val questionNumber by viewModel.questionNumber.collectAsState()
    val questionCount by viewModel.questionCount.collectAsState()
    val questionProgress by viewModel.questionProgress.collectAsState()
    // Creates one list state per section, in section order, sized from the sections value at this
    // moment.
    val listStates = viewModel.sections.value.map { rememberLazyListState() }
    // The local context must be an Activity. The cast throws for any other context.
    val activity = LocalContext.current as Activity
    val finishFlow = rememberFinishFlow()
    // Keyed on the view model, so the callback reference stays the same across recompositions.
    val imagePickerCallback = remember(viewModel) { viewModel::onDocumentPicked }
    // Shows Next on earlier sections and Submit on the last one.
    val primaryButtonText = if (!isLastSection) {
        stringResource(R.string.cc_next)
    } else {
        stringResource(R.string.cc_submit)
    }
    // Holds the field and entry recorded by openPickerCustom. onPick reads it when an option is
    // chosen.
    var pickerRequest by remember { mutableStateOf<PickerRequest?>(null) }
    // A PickerSheet here shows the picker sheet. NoSheetContent hides it.
    var sheetContent by remember { mutableStateOf<SheetContent>(NoSheetContent) }
    // Set automatically from the current question. Further down, a context opened by the user from
    // a field takes priority over this one when choosing which upload sheet to show.
    var autoUploadContext by remember { mutableStateOf<DocumentUploadSheetContext?>(null) }
    var manualUploadContext by remember { mutableStateOf<DocumentUploadSheetContext?>(null) }
    val pendingAction by remember { mutableStateOf<PendingFormAction?>(null) }
    val uploadSheetVersion by remember { mutableStateOf(0) }

    // Runs again whenever the section index, the current question, the section list or the input
    // errors change. Moving onto an upload question therefore opens its sheet automatically. A new
    // set of input errors can reopen the sheet even after the user dismissed it.
    LaunchedEffect(
        pendingAction,
        sectionIndexState.value,
        currentQuestionState.value,
        sectionsState.value,
        inputErrors,
    ) {
        autoUploadContext = resolveDocumentUploadContext(viewModel, currentQuestionState, sectionsState, sectionIndexState)
    }

    // Remembered so the host always receives the same setter instance.
    val onSheetContentChange = remember { { content: SheetContent -> sheetContent = content } }
    // Clears the picker request and both upload contexts together. This closes any upload sheet
    // and makes later picker selections do nothing until a new request is recorded.
    val dismissSheets = remember {
        {
            pickerRequest = null
            manualUploadContext = null
            autoUploadContext = null
        }
    }

    // The host owns showing the picker sheet. onPick forwards the chosen option along with the
    // recorded picker request, and does nothing when no request is recorded.
    SmartFormBottomSheetHost(
        sheetContent = sheetContent,
        onSheetContentChange = onSheetContentChange,
        onDismiss = dismissSheets,
        onPick = { _, option -> pickerRequest?.let { viewModel.onPickerSelected(it, option) } },
    ) { openSheet ->
        val openPicker = { title: String, subtitle: String, options: List<String> ->
            openSheet(PickerSheet(title = title, subtitle = subtitle, options = options, selected = null))
        }
        // Only records which field and entry the next picker choice belongs to. It does not open a
        // sheet.
        val openPickerCustom = { fieldKey: String, entryId: String ->
            pickerRequest = PickerRequest(fieldKey, entryId)
        }
        // Laid out top to bottom: section heading, progress header, question area, then the
        // primary button.
        Column(modifier = Modifier.fillMaxSize()) {
            SmartFormTopArea(formData, sectionIndexState)
            QuestionProgressHeader(questionNumber, questionCount, questionProgress)
            // Weight 1 gives the question area all the leftover height, which keeps the button
            // pinned to the bottom.
            Box(modifier = Modifier.weight(1f)) {
                // The country code is taken from the activity's first configured locale, for
                // example "US" for en-US.
                SmartFormContent(
                    viewModel = viewModel,
                    inputErrors = inputErrors,
                    answers = answers,
                    evaluateVisibilityConditions = {},
                    countryCode = activity.resources.configuration.locales[0].country,
                    lazyListState = listStates,
                    openPicker = openPicker,
                    openPickerCustom = openPickerCustom,
                    openDocumentUpload = { manualUploadContext = it },
                )
            }
            // The button is always enabled. Any validation of the answers happens in
            // onNextClicked.
            PrimaryButton(Modifier.fillMaxWidth(), primaryButtonText, true) { viewModel.onNextClicked(activity) }
        }
        (manualUploadContext ?: autoUploadContext)?.let { uploadContext ->
            SmartFormDocumentUploadSheet(
                context = uploadContext,
                viewModel = viewModel,
                answers = answers,
                inputErrors = inputErrors,
                imagePickerCallback = imagePickerCallback,
                openPicker = openPicker,
                openPickerCustom = openPickerCustom,
                onDismiss = dismissSheets,
            )
        }
    }
}

/**
 * Draws the current question of the current section, choosing a widget from the component type
 * string. Answers are read from and written to the view model under the "sectionId.questionId"
 * key. Upload fields open the upload sheet through openDocumentUpload.
 */
@Composable
fun SmartFormContent(
    viewModel: SmartFormViewModel2,
    inputErrors: Map<String, Boolean>,
    answers: Map<String, String>?,
    evaluateVisibilityConditions: () -> Unit,
    countryCode: String,
    lazyListState: List<LazyListState>,
    openPicker: (String, String, List<String>) -> Unit,
    openPickerCustom: (String, String) -> Unit,
    openDocumentUpload: (DocumentUploadSheetContext) -> Unit,
) {
    val sections by viewModel.sectionList().collectAsState()
    val currentSectionIndex by viewModel.sectionIndex().collectAsState()
    val sectionVisibility by viewModel.sectionVisibility().collectAsState()
    val currentQuestion by viewModel.activeQuestion().collectAsState()
    val singleFileUploads by viewModel.singleFileUploads().collectAsState()
    val uploadStatuses by viewModel.uploadStatuses().collectAsState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // A tap on empty space clears focus, which takes focus off any text field.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
    ) {
        // If the current section's visibility entry is false or missing, nothing is drawn for it.
        sections.forEachIndexed { index, section ->
            // Only the current question of the current visible section is rendered
            if (sectionVisibility.getOrNull(index) == true && index == currentSectionIndex) {
                val question = currentQuestion
                if (question != null) {
                    // Built in the same format as in resolveDocumentUploadContext, so both places
                    // address the same answers and uploads.
                    val fieldKey = "${section.sectionId}.${question.questionId}"
                    // A type string that matches no branch falls through to the empty else branch
                    // and draws nothing.
                    when (question.component.componentType.type) {
                        "phoneNumber" -> {
                            // A missing answer is shown as an empty string. The country code is
                            // sent separately from the number itself.
                            PhoneInputField(
                                title = question.title,
                                value = answers?.get(fieldKey) ?: "",
                                countryCode = countryCode,
                                description = question.description,
                                required = question.required,
                                isError = inputErrors[fieldKey] ?: false,
                                onCountryCodeChange = { code -> viewModel.updateCountryCode(code) },
                                onValueChange = { value -> viewModel.updateAnswer(question, fieldKey, value) },
                            )
                        }
                        "multipleFilesUpload" -> {
                            // Whether entries need classification depends on the field's document
                            // config.
                            val docConfig = viewModel.documentConfig(question)
                            val classify = docConfig.requiresClassification()
                            // Runs once per combination of field and classification flag, not on
                            // every recomposition.
                            LaunchedEffect(fieldKey, classify) {
                                viewModel.prepareDocumentEntries(fieldKey, classify)
                            }
                            // Tapping an existing card passes that entry's ID. The add buttons
                            // pass null, and the context is built with whichever value was passed.
                            MultiDocumentUploadTriggers(
                                viewModel = viewModel,
                                title = question.title,
                                description = question.description,
                                required = question.required,
                                fieldKey = fieldKey,
                                docConfig = docConfig,
                                isError = inputErrors[fieldKey] ?: false,
                                onDocumentClick = { entryId ->
                                    openDocumentUpload(
                                        DocumentUploadSheetContext(
                                            DocumentUploadMode.MULTIPLE,
                                            fieldKey,
                                            question,
                                            docConfig,
                                            entryId,
                                        )
                                    )
                                },
                            )
                        }
                        "date", "dateTime" -> {
                            // The fourth argument tells date-only and date-with-time apart. With
                            // no answer, the text "Select a date" is passed as the value.
                            DateTimeInput(
                                question.title,
                                question.description,
                                question.required,
                                question.component.componentType.type == "dateTime",
                                inputErrors[fieldKey] ?: false,
                                answers?.get(fieldKey) ?: "Select a date",
                                { value -> viewModel.updateAnswer(question, fieldKey, value) },
                                { viewModel.clearAnswer(question, fieldKey) },
                            )
                        }
                        "email", "shortAnswer" -> {
                            TextInputField(
                                title = question.title,
                                value = answers?.get(fieldKey) ?: "",
                                description = question.description,
                                component = question.component,
                                required = question.required,
                                isError = inputErrors[fieldKey] ?: false,
                                onValueChange = { value -> viewModel.updateAnswer(question, fieldKey, value) },
                            )
                        }
                        "GovernmentIdUpload" -> {
                            // The status is read under the field's front-side key with no entry
                            // ID. A missing status counts as UploadIdle.
                            val status = uploadStatuses[FieldKey(fieldKey, null, DocumentSide2.FRONT)] ?: UploadIdle
                            val isUploaded = status is UploadSuccess
                            // While verifying, the label already reads as captured and removal
                            // stays blocked. Removal is offered only after success, and it is
                            // disabled while the status is in progress, processing or verifying.
                            val isCaptured = isUploaded || status is UploadVerifying
                            val isBusy = status is UploadInProgress ||
                                status is UploadProcessing ||
                                status is UploadVerifying
                            DocumentUploadTrigger(
                                title = question.title,
                                description = question.description,
                                required = question.required,
                                isError = inputErrors[fieldKey] == true,
                                onClick = { viewModel.startGovernmentIdCapture(fieldKey, question) },
                                fileLabel = if (isCaptured) {
                                    stringResource(R.string.cc_smart_form_gov_id_captured)
                                } else {
                                    null
                                },
                                statusLabel = uploadStatusText(status, isCaptured),
                                onRemove = if (isUploaded) {
                                    { viewModel.removeGovernmentId(fieldKey) }
                                } else {
                                    null
                                },
                                removeEnabled = !isBusy,
                            )
                        }
                        "singleFileUpload" -> {
                            // Same config and preparation as the multiple-file branch.
                            val docConfig = viewModel.documentConfig(question)
                            val classify = docConfig.requiresClassification()
                            // The selected file is the first element of the pair stored for this
                            // field.
                            val selectedUri = singleFileUploads[fieldKey]?.first
                            val status = uploadStatuses[FieldKey(fieldKey, null, DocumentSide2.FRONT)] ?: UploadIdle
                            LaunchedEffect(fieldKey, classify) {
                                viewModel.prepareDocumentEntries(fieldKey, classify)
                            }
                            val isBusy = status is UploadInProgress ||
                                status is UploadProcessing ||
                                status is UploadVerifying
                            // Opens the upload sheet in single mode with no entry ID. The label
                            // shows the selected file's display name, and remove is offered only
                            // while a file is selected.
                            DocumentUploadTrigger(
                                title = question.title,
                                description = question.description,
                                required = question.required,
                                isError = inputErrors[fieldKey] == true,
                                onClick = {
                                    openDocumentUpload(
                                        DocumentUploadSheetContext(
                                            DocumentUploadMode.SINGLE,
                                            fieldKey,
                                            question,
                                            docConfig,
                                            null,
                                        )
                                    )
                                },
                                fileLabel = fileDisplayName(context, selectedUri),
                                statusLabel = uploadStatusText(status, selectedUri != null),
                                onRemove = if (selectedUri != null) {
                                    { viewModel.removeSingleFileUpload(fieldKey) }
                                } else {
                                    null
                                },
                                removeEnabled = !isBusy,
                            )
                        }
                        "multipleChoice", "singleChoice" -> {
                            // Choice components must carry options. A null list throws here.
                            val options = question.component.options!!
                            // The error flag for choice fields comes from the view model's
                            // separate choice error map, not from inputErrors.
                            ChoiceField(
                                options = options,
                                selected = answers?.get(fieldKey),
                                title = question.title,
                                singleChoice = question.component.componentType.type == "singleChoice",
                                required = question.required,
                                description = question.description,
                                isError = viewModel.choiceErrors().value[fieldKey] ?: false,
                                onOptionSelected = { value -> viewModel.updateAnswer(question, fieldKey, value) },
                                onOtherValueChange = { value -> viewModel.updateOtherAnswer(question, fieldKey, value) },
                            )
                        }
                        "country" -> {
                            // Every Country entry is offered as a choice.
                            CountrySelectField(
                                countries = Country.entries,
                                selected = answers?.get(fieldKey),
                                title = question.title,
                                required = question.required,
                                description = question.description,
                                isError = inputErrors[fieldKey] == true,
                                onCountrySelected = { value -> viewModel.updateAnswer(question, fieldKey, value) },
                            )
                        }
                        "signature" -> {
                            // The signature is stored and restored as the answer string for this
                            // field. Clearing it and starting a new one go through their own view
                            // model calls.
                            CubeSignaturePad(
                                title = question.title,
                                description = question.description,
                                required = question.required,
                                signature = answers?.get(fieldKey) ?: "",
                                isError = inputErrors[fieldKey] ?: false,
                                onSignatureChange = { value -> viewModel.updateAnswer(question, fieldKey, value) },
                                onClear = { viewModel.clearSignature(fieldKey) },
                                onStart = { viewModel.startSignature(fieldKey) },
                            )
                        }
                        "paragraph" -> {
                            // Multi-line text input. A missing answer is shown as an empty string.
                            ParagraphField(
                                title = question.title,
                                value = answers?.get(fieldKey) ?: "",
                                description = question.description,
                                component = question.component,
                                required = question.required,
                                isError = inputErrors[fieldKey] ?: false,
                                onValueChange = { value -> viewModel.updateAnswer(question, fieldKey, value) },
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Shows the field label, then either a row for the current file or an upload button, and an error
 * message below whenever isError is true.
 */
@Composable
fun DocumentUploadTrigger(
    title: String,
    description: String?,
    required: Boolean,
    isError: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fileLabel: String?,
    statusLabel: String?,
    onRemove: (() -> Unit)?,
    removeEnabled: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        FieldLabel(
            Modifier.testTag("documentUploadLabel"),
            title,
            description,
            required,
            !description.isNullOrBlank(),
            false,
        )
        // A null or blank file label counts as having no file, so the upload button is shown
        // instead of the row.
        if (!fileLabel.isNullOrBlank()) {
            // A red border marks the row when the field is in error.
            val borderColor = if (isError) {
                MaterialTheme.getLocalSdkColors().errorBorder
            } else {
                MaterialTheme.getLocalSdkColors().border
            }
            // The whole row stays clickable, so tapping a file that is already chosen runs onClick
            // again.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, borderColor, SpacingSize.shapes().medium)
                    .background(MaterialTheme.getLocalSdkColors().background, SpacingSize.shapes().medium)
                    .clickable { onClick() }
                    .padding(horizontal = SpacingSize.spacing(15), vertical = SpacingSize.spacing(16))
                    .testTag("documentUploadTrigger"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 lets the texts take the row's width and pushes the remove icon to the
                // end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = fileLabel,
                        color = MaterialTheme.getLocalSdkColors().text,
                        style = MaterialTheme.getLocalSdkTypography().body,
                    )
                    if (!statusLabel.isNullOrBlank()) {
                        Text(
                            text = statusLabel,
                            color = MaterialTheme.getLocalSdkColors().text,
                            style = MaterialTheme.getLocalSdkTypography().caption,
                        )
                    }
                }
                // With no remove callback, no icon is drawn. When removal is disabled, the icon
                // stays visible but ignores taps.
                if (onRemove != null) {
                    Icon(
                        painter = painterResource(R.drawable.close_smart_form),
                        contentDescription = "Remove uploaded document",
                        modifier = Modifier
                            .clickable(enabled = removeEnabled) { onRemove() }
                            .padding(start = SpacingSize.spacing(12))
                            .testTag("documentUploadRemove"),
                        tint = MaterialTheme.getLocalSdkColors().text,
                    )
                }
            }
        } else {
            // Shown when there is no file label, with a minimum height of 64dp.
            UploadDocumentButton(
                onClick,
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp)
                    .testTag("documentUploadTrigger"),
                uploadDocumentText(),
            )
        }
        // The message depends only on isError, so it also appears when a file label is shown.
        if (isError) {
            MessageText(
                Modifier.padding(horizontal = SpacingSize.spacing(5), vertical = SpacingSize.spacing(5)),
                stringResource(R.string.cc_smart_form_error_document_upload_required),
                color = MaterialTheme.getLocalSdkColors().error,
            )
        }
    }
}

/**
 * Lists a field's document entries as cards. It shows an add button when the list is empty, and an
 * "Upload another document" button once every entry has an uploaded document.
 */
@Composable
fun MultiDocumentUploadTriggers(
    viewModel: SmartFormViewModel2,
    title: String,
    description: String?,
    required: Boolean,
    fieldKey: String,
    docConfig: DocUiConfig,
    isError: Boolean,
    onDocumentClick: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val documentEntriesByField by viewModel.documentEntriesByField.collectAsState()
    val entryMetadata by viewModel.entryMetadata.collectAsState()
    // A field with no entries yet is treated as an empty list.
    val entries = documentEntriesByField[fieldKey].orEmpty()
    val context = LocalContext.current
    // Built the same way as the labels in the upload sheet: the first non-blank type, localized
    // country names, and tags joined with " / ".
    val defaultDocumentType = docConfig.documentTypes.firstOrNull()?.takeUnless { it.isBlank() }
    val countryLabel = docConfig.countryCodes
        .mapNotNull { code -> code.takeUnless { it.isBlank() } }
        .map { code ->
            Country.entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
                ?.let { context.getString(it.nameResourceId) } ?: code
        }
        .joinToString(" / ")
        .takeUnless { it.isBlank() }
    val tagLabel = docConfig.tags.joinToString(" / ").takeUnless { it.isBlank() }
    val documentTypeOptions = remember { defaultDocumentTypes.map { PickerOption(it, it) } }
    val documentClassificationOptions = remember {
        listOf(
            "proof_of_identity",
            "source_of_wealth",
            "source_of_funds",
            "proof_of_address",
            "company_filing",
            "other",
        ).map { type ->
            PickerOption(type, type.replace('_', ' ').replaceFirstChar { it.uppercase() })
        }
    }
    val classificationEnabled = docConfig.classificationEnabled
    // For entries [uploaded, not uploaded], "any" is true and "all" is false. So the
    // required-field error is hidden, and no "Upload another" button is shown.
    val hasUploadedEntry = entries.any { it.uploadedDocument != null }
    val allEntriesUploaded = entries.all { it.uploadedDocument != null }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        FieldLabel(
            Modifier.testTag("documentUploadLabel"),
            title,
            description,
            required,
            !description.isNullOrBlank(),
            false,
        )
        // With no entries, the only thing to show is a button that asks for a new entry by passing
        // null.
        if (entries.isEmpty()) {
            AddDocumentButton(uploadDocumentText(), { onDocumentClick(null) })
        } else {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Wrapping each card in key(entry.id) keeps its composition state with its own
                // entry when entries are removed or reordered. The card's index is its position in
                // the list, and tapping it reports its entry ID.
                entries.forEachIndexed { index, entry ->
                    key(entry.id) {
                        DocumentEntryCard(
                            index,
                            entry,
                            fieldKey,
                            classificationEnabled,
                            defaultDocumentType,
                            countryLabel,
                            tagLabel,
                            docConfig,
                            viewModel,
                            entryMetadata,
                            {},
                            documentTypeOptions,
                            documentClassificationOptions,
                            false,
                            { onDocumentClick(entry.id) },
                        )
                        Spacer(Modifier.height(10.dp))
                    }
                }
                // A further document can be added only once every current entry has an uploaded
                // document.
                if (allEntriesUploaded) {
                    AddDocumentButton("Upload another document", { onDocumentClick(null) })
                }
            }
        }
        // Once any entry has an uploaded document, the required-field error is no longer shown.
        if (isError && !hasUploadedEntry) {
            MessageText(
                Modifier.padding(horizontal = SpacingSize.spacing(5), vertical = SpacingSize.spacing(5)),
                stringResource(R.string.cc_smart_form_error_document_upload_required),
                color = MaterialTheme.getLocalSdkColors().error,
            )
        }
    }
}

/**
 * Shows "N of M" and a progress bar with clamped inputs. The total is at least 1, the index stays
 * within 1 to total, and the fraction stays within 0 to 1. For example, index 0 of 0 shows "1 of
 * 1", index 7 of 5 shows "5 of 5", and a fraction of 1.3 draws a full bar.
 */
@Composable
fun QuestionProgressHeader(
    currentIndex: Int,
    totalQuestions: Int,
    progressFraction: Float,
    modifier: Modifier = Modifier,
) {
    val safeTotal = totalQuestions.coerceAtLeast(1)
    val safeIndex = currentIndex.coerceIn(1, safeTotal)
    val progress = progressFraction.coerceIn(0f, 1f)
    Column(
        modifier = modifier
            .padding(vertical = Dimens.Medium.size().dp),
    ) {
        SubtitleText(
            text = "$safeIndex of $safeTotal",
            textAlign = TextAlign.Start,
        )
        // An 8dp bar with rounded ends, drawn in the SDK's progress colors.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .padding(top = Dimens.Medium.size().dp)
                .fillMaxWidth()
                .height(8.dp),
            color = MaterialTheme.getLocalSdkColors().progressIndicator,
            backgroundColor = MaterialTheme.getLocalSdkColors().progressTrack,
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * The Upload and Cancel buttons for the upload sheet, spaced 8 apart. While an upload is running,
 * both buttons are disabled.
 */
@Composable
fun DocumentUploadActionRow(
    hasSelectedDocument: Boolean,
    isUploading: Boolean,
    onUploadClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SpacingSize.spacing(8)),
        ) {
            PrimaryButton(
                Modifier.fillMaxWidth(),
                "Upload",
                hasSelectedDocument && !isUploading,
                onUploadClick,
            )
            SecondaryButton(
                Modifier.fillMaxWidth(),
                "Cancel",
                !isUploading,
                onCancelClick,
            )
        }
    }
}

/**
 * Draws the screen content and gives it a setter for the sheet content. Whenever that content is a
 * PickerSheet, the host also shows the picker sheet.
 */
@Composable
fun SmartFormBottomSheetHost(
    sheetContent: SheetContent,
    onSheetContentChange: (SheetContent) -> Unit,
    onDismiss: (() -> Unit)?,
    onPick: (PickerSheet, String) -> Unit,
    content: @Composable ((SheetContent) -> Unit) -> Unit,
) {
    // The content receives the setter as its openSheet function.
    content(onSheetContentChange::invoke)
    // The type check smart-casts sheetContent, which gives access to the picker's fields.
    if (sheetContent != NoSheetContent && sheetContent is PickerSheet) {
        // On selection, onPick runs before the sheet state is cleared and before onDismiss. In
        // SmartFormView, onDismiss clears the picker request, so running it first would leave
        // onPick with nothing to forward.
        PickerBottomSheet(
            sheetContent.title,
            sheetContent.subtitle,
            sheetContent.options,
            sheetContent.selected,
            { option ->
                onPick(sheetContent, option)
                onSheetContentChange(NoSheetContent)
                onDismiss?.invoke()
            },
            {
                // Dismissing without a choice clears the sheet state and runs onDismiss, and
                // onPick is not called.
                onSheetContentChange(NoSheetContent)
                onDismiss?.invoke()
            },
        )
    }
}
