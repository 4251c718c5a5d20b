/*
 * Renders one document-upload field in a Compose smart form and provides the helpers it uses.
 * SingleDocUpload reads two things from the view model: draft URIs per field path and upload
 * states per side. From these and the caller's form answers it works out error and busy flags,
 * then draws the type, country, purpose and number inputs and one or two upload boxes.
 * handleSideSelection is the gate before a pick: it records the chosen side in a shared
 * MutableState and launches the picker. handlePromptUpload files a picked URI under that recorded
 * side, in either the caller's callback or the view model, and closes the sheet. The side and the
 * type-required flag are shared between the tap and the later result, so the side must be stored
 * before the launcher starts.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.disk.pickImageFromDisk
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.viewdata.PreparingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.UploadQueued
import com.gallerex.sdk.presentation.smartform.CountrySelectedHandler
import com.gallerex.sdk.presentation.smartform.PickerCallback
import com.gallerex.sdk.presentation.smartform.PickerOption
import com.gallerex.sdk.presentation.smartform.ValueChangeHandler2
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.DocumentTypes
import com.gallerex.sdk.presentation.smartform.viewdata.EmptyDocumentState
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.RemovingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress2
import com.gallerex.sdk.presentation.smartform.viewdata.UploadedState
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import java.util.Locale

/**
 * Stateless holder for the upload composables and plain helpers. The only state its members touch
 * is what callers pass in: Compose MutableState holders, the view model and the caller's
 * callbacks.
 */
internal object SingleDocUploadUtils {

    /**
     * Resolves a display name for a picked file. For content URIs it first asks the content
     * resolver for the DISPLAY_NAME column. If that gives nothing usable, it trims the URI's last
     * path segment. Returns null for a null URI or when both routes give only a blank value.
     */
    fun getFileNameFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        // Only content-scheme URIs are queried, and the scheme check ignores case. File and other
        // schemes go straight to the path fallback.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) {
            // runCatching turns any failure of the query into null, for example a provider that
            // throws. The path fallback then still runs instead of the exception reaching the
            // composition.
            val nameFromProvider = runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { cursor ->
                        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // getColumnIndex returns -1 when the column is absent, and moveToFirst is
                        // false on an empty cursor. Both cases yield null instead of an exception.
                        // The use block closes the cursor on every path.
                        if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
                    }
            }.getOrNull()
            // A blank provider name is treated like a missing one, so an empty DISPLAY_NAME does
            // not stop the fallback.
            if (!nameFromProvider.isNullOrBlank()) return nameFromProvider
        }
        // Fallback keeps the text after the last slash, then the text after the last colon. A last
        // segment of "primary:Download/scan.pdf" becomes "scan.pdf", and "document:42" becomes
        // "42". A blank result becomes null.
        return uri.lastPathSegment
            ?.substringAfterLast('/')
            ?.substringAfterLast(':')
            ?.takeIf { it.isNotBlank() }
    }

    /**
     * Maps an upload state to a short status word for display. Without a URI nothing is selected,
     * so no label is returned whatever the state holds.
     */
    fun getUploadStateLabel(uploadState: SmartFormDataMarker, hasUri: Boolean): String? {
        if (!hasUri) return null
        return when (uploadState) {
            // Four waiting or running states share one label. The object states match by identity
            // and the class states by type. Any state not listed, including EmptyDocumentState,
            // falls to "Selected", because a URI exists but no upload work is recorded for it.
            UploadInProgress2, UploadInProgress, PreparingUpload, UploadQueued -> "Uploading"
            is UploadedState -> "Uploaded"
            is ErrorState -> "Upload failed"
            // RemovingUpload also marks a side busy in SingleDocUpload, so a side being removed is
            // both labelled and locked.
            RemovingUpload -> "Removing"
            else -> "Selected"
        }
    }

    /**
     * Draws a side caption such as "Front" or "Back" in the label style. When the side is
     * required, an asterisk follows in the error color. The caller's modifier is applied to the
     * enclosing row.
     */
    @Composable
    fun DocumentSideLabel(text: String, isRequired: Boolean, modifier: Modifier) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            val colors = getLocalSdkColors()
            val typography = AppTypography.getAppTypography()
            val textStyle = typography.label
            Text(text = text, color = colors.labelTextColor, style = textStyle)
            // The asterisk is a separate Text so it can take the error color while the caption
            // keeps the label color.
            if (isRequired) {
                Text(
                    text = "*",
                    modifier = Modifier.padding(start = AppShapes.spacing(5)),
                    color = colors.errorColor,
                    style = typography.label,
                )
            }
        }
    }

    /**
     * Draws one document field. At the top is a type selector, or a heading when the type is
     * fixed; optional country, purpose and document-number inputs follow. Below them is either one
     * upload box or front and back boxes side by side. Selected URIs come from additionalDocuments
     * when the caller provides it, otherwise from the view model's draft entry for path. Per-side
     * progress comes from the view model's upload states. When eachReportFormData is true, a
     * missing type or a missing front file is flagged as an error.
     */
    @Composable
    fun SingleDocUpload(
        modifier: Modifier,
        hintLabel: String?,
        label: String,
        isHintVisible: Boolean,
        imageUri: String,
        path: String,
        eachReportFormData: Boolean,
        documentData: Map<String, String>?,
        openPicker: PickerCallback,
        viewModel: SmartFormViewModel,
        docUiConfig: DocUiConfig,
        idNumberPlaceholder: String?,
        countries: List<String>?,
        deleteDoc: (Uri, String) -> Unit,
        onDocumentIdValueChange: ValueChangeHandler2,
        onIssuingCountrySelected: CountrySelectedHandler,
        imagePickerCallback: (Uri, String, String, Boolean) -> Unit,
        additionalDocuments: Pair<Uri?, Uri?>?,
        onDeleteAdditionalFileClick: ((DocumentSide, Uri?) -> Unit)?,
    ) {
        val context = LocalContext.current
        // Keys for this field's front and back entries in the upload-state map. They are
        // remembered per path, so recompositions reuse them and a new path yields new keys.
        val frontKey = remember(path) { DocKey(path, null, DocumentSide.FRONT) }
        val backKey = remember(path) { DocKey(path, null, DocumentSide.BACK) }
        val singleDocEntriesByFieldKey by viewModel.singleDocEntries.collectAsState()
        // Precedence is the caller's pair first, then the view model's entry for this path, else a
        // pair of nulls. Whenever additionalDocuments is non-null, the view model's draft for this
        // path is not read.
        val draftSingleDocumentState =
            additionalDocuments ?: singleDocEntriesByFieldKey[path] ?: Pair(null, null)
        val frontUri = draftSingleDocumentState.first
        val backUri = draftSingleDocumentState.second
        // Multi-doc mode needs both the caller's pair and its callback. If either is null, picks
        // and deletions are routed to the view model instead.
        val isMultiDocSupported =
            additionalDocuments != null && onDeleteAdditionalFileClick != null
        // Missing map entries default to EmptyDocumentState.
        val uploadStatusesByDoc by viewModel.uploadStates.collectAsState()
        val frontUploadState = uploadStatusesByDoc[frontKey] ?: EmptyDocumentState
        val backUploadState = uploadStatusesByDoc[backKey] ?: EmptyDocumentState
        // A side counts as busy only in the two in-progress states or while removing.
        // PreparingUpload and UploadQueued are not in this set, so a side in either of them can
        // still be tapped.
        val isFrontBusy = frontUploadState is UploadInProgress2 || frontUploadState is UploadInProgress || frontUploadState is RemovingUpload
        val isBackBusy = backUploadState is UploadInProgress2 || backUploadState is UploadInProgress || backUploadState is RemovingUpload

        val allowTwoSides = docUiConfig.allowTwoSides
        val hasFrontUri = frontUri != null

        // A non-blank first entry of constantType fixes the document type. The type picker is then
        // replaced by a heading. An empty list or a blank first entry leaves the type to the user.
        val fixedType = docUiConfig.constantType.firstOrNull()?.takeIf { it.isNotBlank() }
        // Answers are read with the field path as prefix. With a path of "id", the keys are
        // "id.documentType", "id.country", "id.purpose" and later "id.documentId".
        val selectedDocType = fixedType ?: documentData?.get("$path.documentType")
        val hasDocType = !selectedDocType.isNullOrBlank()
        val showMissingType = !hasDocType
        val selectedAdditionalCountry = documentData?.get("$path.country")
        val selectedPurposeValue = documentData?.get("$path.purpose")

        // With validation on, a chosen type without a front file marks the upload box as errored.
        // A document with no type at all is reported through the type error instead.
        val hasUploadError = eachReportFormData && hasDocType && !hasFrontUri
        // Local flag raised when the user tries to add a file before choosing a type. It survives
        // recomposition and is handed to the tap and result handlers, so each can raise or clear
        // it.
        val typeRequiredError = remember { mutableStateOf(false) }
        // The type error shows after such a failed attempt, or, with validation on, whenever no
        // type is chosen.
        val showTypeRequiredError = typeRequiredError.value || (eachReportFormData && showMissingType)

        val documentTypeNames = DocumentTypes.getDocumentTypeNames()
        // Each document type name serves as both value and label. The list is rebuilt only when
        // the name list changes.
        val pickerOptions = remember(documentTypeNames) {
            documentTypeNames.map { PickerOption(value = it, label = it) }
        }
        // Built once while this composable stays in the composition. Each label swaps underscores
        // for spaces and capitalizes the first letter. For example, "source_of_funds" shows as
        // "Source of funds" while the value kept stays "source_of_funds".
        val purposeOptions = remember {
            val raw = listOf(
                "proof_of_identity",
                "source_of_wealth",
                "source_of_funds",
                "proof_of_address",
                "company_filing",
                "other",
            )
            raw.map { value ->
                val label = value.replace('_', ' ').replaceFirstChar { it.uppercase() }
                PickerOption(value = value, label = label)
            }
        }

        // Visibility of the camera-or-files sheet. handlePromptUpload sets it back to false after
        // every pick, with or without a type.
        val showCameraGallerySheet = remember { mutableStateOf(false) }
        // Side the next picked file belongs to. It is written just before the picker launches and
        // read when the result arrives, so one launcher serves both sides.
        val currentDocSide = remember { mutableStateOf(DocumentSide.FRONT) }

        // Storage picker launcher. Its result handler receives the selected type, routing mode,
        // view model, field key and the three shared states, which are the same inputs
        // handlePromptUpload takes apart from the URI.
        val commonPickerLauncher =
            pickImageFromDisk(
                onResult = PhotoPickedResetHandler(
                    selectedDocType = selectedDocType,
                    isMultiDocSupported = isMultiDocSupported,
                    onAdditionalFileAddClick = onDeleteAdditionalFileClick,
                    viewModel = viewModel,
                    fieldKey = path,
                    showTypeRequiredError = typeRequiredError,
                    showCameraGallerySheet = showCameraGallerySheet,
                    currentDocSide = currentDocSide
                )
            )
        // Second launcher, built from a different handler class. Only the sheet's camera option
        // uses it, while the upload boxes launch commonPickerLauncher.
        val commonCameraLauncher =
            pickImageFromDisk(
                onResult = PhotoPickedHandler(
                    selectedDocType = selectedDocType,
                    isMultiDocSupported = isMultiDocSupported,
                    onAdditionalFileAddClick = onDeleteAdditionalFileClick,
                    viewModel = viewModel,
                    fieldKey = path,
                    showTypeRequiredError = typeRequiredError,
                    showCameraGallerySheet = showCameraGallerySheet,
                    currentDocSide = currentDocSide
                )
            )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // With no fixed type, a tappable row shows the current choice or a prompt, plus the
            // mandatory message whenever the type error applies.
            if (fixedType == null) {
                val selectTypeText = stringResource(R.string.cc_select_type)
                val selectDocumentTypePrompt = stringResource(R.string.cc_select_document_type)
                DocumentTypeRow(
                    label = label,
                    value = if (selectedDocType != null) selectedDocType else selectTypeText,
                    isError = showTypeRequiredError,
                    isRequired = true,
                    onClick = DocumentTypeClickAction(
                        onDocTypeCLick = openPicker,
                        selectPrompt = selectDocumentTypePrompt,
                        pickerOptions = pickerOptions,
                        selectedDocType = selectedDocType,
                    ),
                )
                // The message follows the same condition that gives the row its error border, so
                // the border and the text appear together.
                if (showTypeRequiredError) {
                    CommonTexts.SmallBodyText(
                        modifier = Modifier.padding(
                            start = AppShapes.spacing(5),
                            top = AppShapes.spacing(6)
                        ),
                        text = "Document Type " + stringResource(R.string.cc_smart_form_error_common_mandatory),
                        color = getLocalSdkColors().errorTextColor
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
            } else {
                // With a fixed type, a heading names the type and, when constantCountry has a
                // non-blank first entry, the country too. The country code is trimmed, then
                // matched against Country enum names ignoring case and shown by its localized
                // name.
                val fixedCountryCode = docUiConfig.constantCountry.firstOrNull()?.trim()?.takeIf { it.isNotBlank() }
                // Resolution order is an enum name match first, then, for three-letter codes, a
                // lookup through ISO three-letter codes, else the raw code. Any other code with no
                // match is shown as given.
                val fixedCountryLabel =
                    fixedCountryCode?.let { code ->
                        Country.entries
                            .firstOrNull { it.name.equals(code, ignoreCase = true) }
                            ?.let { context.getString(it.nameResourceId) }
                            ?: run {
                                // Some configs provide ISO 3-letter country codes instead of the enum name.
                                if (code.length == 3) {
                                    // Scans the two-letter ISO country list for the entry whose
                                    // three-letter code equals the given code. isO3Country can
                                    // throw when a country has no three-letter code, so each check
                                    // is wrapped and a failure counts as no match.
                                    val iso2 = Locale.getISOCountries().firstOrNull { iso ->
                                        runCatching { Locale("", iso).isO3Country.equals(code, ignoreCase = true) }
                                            .getOrDefault(false)
                                    }
                                    // The two-letter code found must also match a Country entry
                                    // name. If none does, the three-letter code itself is
                                    // displayed.
                                    val fromIso = iso2?.let { localized ->
                                        Country.entries.firstOrNull { it.name.equals(localized, ignoreCase = true) }
                                    }
                                    // For example, "deu" finds "DE". If a Country entry named "DE"
                                    // exists, its localized name is shown; otherwise "deu" is
                                    // shown unchanged.
                                    fromIso?.let { context.getString(it.nameResourceId) } ?: code
                                } else {
                                    code
                                }
                            }
                    }
                // The type label comes from DocumentTypes, not from the raw constantType text.
                val fixedTypeLabel = DocumentTypes.getDocumentTypeLabel(fixedType)
                // With a type label of "Passport" and a country label of "France", this reads
                // "Please upload Passport from France". Without a fixed country, the "from" part
                // is left out.
                val headerText =
                    if (fixedCountryLabel != null) {
                        "Please upload $fixedTypeLabel from $fixedCountryLabel"
                    } else {
                        "Please upload $fixedTypeLabel"
                    }
                Text(
                    text = headerText,
                    modifier = Modifier.fillMaxWidth(),
                    color = getLocalSdkColors().bodyTextColor,
                    style = AppTypography.getAppTypography().bodyStyle.copy(fontWeight = FontWeight.W600),
                )
                Spacer(modifier = Modifier.height(10.dp))
            }

            // Issuing-country selector. It reads the current choice from "<path>.country" and
            // reports changes through the caller's handler rather than writing state here.
            if (docUiConfig.showCountryPicker) {
                val countryInstruction = stringResource(R.string.cc_select_country_instruction)
                CountrySelectable(
                    label = "Issuing Country",
                    values = Country.entries,
                    selectedName = selectedAdditionalCountry,
                    error = false,
                    hint = countryInstruction,
                    enabled = true,
                    placeholder = countryInstruction,
                    onCountrySelected = onIssuingCountrySelected,
                )
                AccessRestrictionSpacer(height = 10, modifier = Modifier)
            }

            // Optional purpose row, never marked as an error or as required. It reuses openPicker
            // with the purpose options.
            if (docUiConfig.showClassificationPicker) {
                val selectPurposeText = stringResource(R.string.cc_select_purpose)
                // The stored value is shown in the same label form as the options, so
                // "proof_of_address" appears as "Proof of address". With nothing stored, the
                // prompt text is shown.
                val purposeLabel = selectedPurposeValue
                    ?.replace('_', ' ')
                    ?.replaceFirstChar { it.uppercase() }
                    ?: selectPurposeText
                DocumentTypeRow(
                    label = "Purpose",
                    value = purposeLabel,
                    isError = false,
                    isRequired = false,
                    onClick = PurposeClickAction(
                        onDocTypeCLick = openPicker,
                        selectPrompt = selectPurposeText,
                        pickerOptions = purposeOptions,
                        selectedValue = selectedPurposeValue,
                    ),
                )
                AccessRestrictionSpacer(height = 12, modifier = Modifier)
            }

            // Optional document-number input. Its value is read from "<path>.documentId" and
            // changes go to the caller's handler. It is described to the text field as a short
            // answer with a MAXCHAR format and validation value "100".
            if (docUiConfig.showDocumentNumber) {
                SingleLineTextField(
                    title = "Document number",
                    text = documentData?.get("$path.documentId") ?: "",
                    hint = "Document number",
                    componentDetails = QuestionItemComponent(
                        componentType = ComponentType.SHORT_ANSWER,
                        placeholder = label,
                        format = QuestionItemComponentFormat(
                            type = ComponentFormat.MAXCHAR,
                            validation = "100",
                        ),
                        options = null,
                    ),
                    isRequired = false,
                    isError = false,
                    unusedLong = 0L, tint = null,
                    onValueChange = onDocumentIdValueChange,
                )
                AccessRestrictionSpacer(height = 12, modifier = Modifier)
            }

            // A single-sided document gets one 200 dp box for the front. A two-sided one gets a
            // 160 dp front box and a 160 dp back box sharing the width equally.
            if (!allowTwoSides) {
                UploadDocumentBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .then(
                            if (hasUploadError) {
                                // Error border only while validation reports a type but no front
                                // file.
                                Modifier.border(
                                    1.dp,
                                    getLocalSdkColors().errorBorderColor,
                                    AppShapes.shapes.medium
                                )
                            } else {
                                Modifier
                            }
                        ),
                    onUploadClick = FrontSideCaptureAction(
                        isFrontLocked = isFrontBusy,
                        isBackLocked = isBackBusy,
                        hasFrontUri = hasFrontUri,
                        context = context,
                        hasDocType = hasDocType,
                        cameraLauncher = commonPickerLauncher,
                        showTypeRequiredError = typeRequiredError,
                        currentDocSide = currentDocSide
                    ),
                    imageUrl = frontUri?.toString(),
                    onDeleteClick = SelectFrontSideLambda(viewModel, path),
                    onEnlargeClick = OpenUriAction(frontUri, context),
                    isCompact = false,
                    isLoading = isFrontBusy,
                    enabled = false,
                    uploadLabel = "singleDocFrontUploadPrompt",
                )
                // Upload-required message under the box, on the same condition as the border.
                if (hasUploadError) {
                    CommonTexts.SmallBodyText(
                        modifier = Modifier.padding(
                            start = AppShapes.spacing(5),
                            top = AppShapes.spacing(6)
                        ),
                        text = stringResource(R.string.cc_smart_form_error_document_upload_required),
                        color = getLocalSdkColors().errorTextColor
                    )
                }
            } else {
                // Two equal-weight columns 10 dp apart. Only the front column carries error
                // styling, and only its caption has the required asterisk.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Front column: caption, box, and the upload-required message when it applies.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DocumentSideLabel(
                            text = "Front",
                            isRequired = true,
                            modifier = Modifier.padding(
                                start = SpacingSize.Small.size().dp,
                                bottom = AppShapes.spacing(6)
                            )
                        )
                        // Front box. Its delete action gets the multi-doc flag and the caller's
                        // callback, so a removal can go to either the caller or the view model.
                        UploadDocumentBox(
                            modifier = Modifier
                                .height(160.dp)
                                .fillMaxWidth()
                                .then(
                                    if (hasUploadError) {
                                        Modifier.border(
                                            1.dp,
                                            getLocalSdkColors().errorBorderColor,
                                            AppShapes.shapes.medium
                                        )
                                    } else {
                                        Modifier
                                    }
                                ),
                            onUploadClick = FrontScanAction(
                                isFrontLocked = isFrontBusy,
                                isBackLocked = isBackBusy,
                                hasFrontUri = hasFrontUri,
                                context = context,
                                hasDocType = hasDocType,
                                cameraLauncher = commonPickerLauncher,
                                showTypeRequiredError = typeRequiredError,
                                currentDocSide = currentDocSide
                            ),
                            imageUrl = frontUri?.toString(),
                            onDeleteClick = FrontSelectAction(
                                isEnabled = isMultiDocSupported,
                                onSelected = onDeleteAdditionalFileClick,
                                viewModel = viewModel,
                                path = path
                            ),
                            onEnlargeClick = OpenUriAction(frontUri, context),
                            isCompact = false,
                            isLoading = isFrontBusy,
                            enabled = false,
                            uploadLabel = "singleDocFrontUploadPrompt",
                        )
                        // Same message as the single-box layout, kept inside the front column so
                        // it sits under the front box only.
                        if (hasUploadError) {
                            CommonTexts.SmallBodyText(
                                modifier = Modifier.padding(
                                    start = AppShapes.spacing(5),
                                    top = AppShapes.spacing(6)
                                ),
                                text = stringResource(R.string.cc_smart_form_error_document_upload_required),
                                color = getLocalSdkColors().errorTextColor
                            )
                        }
                    }

                    // Back column: caption marked not required, and a box with no error styling.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        DocumentSideLabel(
                            text = "Back",
                            isRequired = false,
                            modifier = Modifier.padding(
                                start = SpacingSize.Small.size().dp,
                                bottom = AppShapes.spacing(6)
                            )
                        )
                        // Back box. Its tap action receives hasFrontUri, the input
                        // handleSideSelection uses to refuse a back pick until a front file
                        // exists.
                        UploadDocumentBox(
                            modifier = Modifier
                                .height(160.dp)
                                .fillMaxWidth(),
                            onUploadClick = BackScanAction(
                                isFrontLocked = isFrontBusy,
                                isBackLocked = isBackBusy,
                                hasFrontUri = hasFrontUri,
                                context = context,
                                hasDocType = hasDocType,
                                cameraLauncher = commonPickerLauncher,
                                showTypeRequiredError = typeRequiredError,
                                currentDocSide = currentDocSide
                            ),
                            imageUrl = backUri?.toString(),
                            onDeleteClick = BackSelectAction(
                                isEnabled = isMultiDocSupported,
                                onSelected = onDeleteAdditionalFileClick,
                                viewModel = viewModel,
                                path = path
                            ),
                            onEnlargeClick = OpenLinkAction(backUri, context),
                            isCompact = false,
                            isLoading = isBackBusy,
                            enabled = false,
                            uploadLabel = "singleDocBackUploadPrompt",
                        )
                    }
                }
            }
        }

        // The sheet is composed only while the flag is set. Camera goes through a permission
        // handler wrapping the camera launcher, files launches the storage picker, and dismiss
        // wraps the same flag in a remembered action.
        if (showCameraGallerySheet.value) {
            CameraGalleryBottomSheet(
                initialMessage = null,
                onCameraClick = PermissionResultHandler(commonCameraLauncher),
                onFilesClick = LauncherLaunchAction(commonPickerLauncher),
                onDismiss = remember { ResetStateAction(showCameraGallerySheet) },
                documentTypes = null,
            )
        }
    }

    /**
     * Labelled, clickable selector row for both document type and purpose. It shows the value on
     * one line with an ellipsis, followed by a trailing arrow icon.
     */
    @Composable
    fun DocumentTypeRow(
        label: String,
        value: String,
        isError: Boolean,
        isRequired: Boolean,
        onClick: () -> Unit,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .testTag("documentTypeRow")) {
            Label(
                modifier = Modifier.testTag("documentTypeLabel"),
                text = label,
                hint = "Please select $label",
                required = isRequired,
                enabled = true,
                readOnly = false,
            )
            // The border takes the error color when isError is set, otherwise the normal border
            // color.
            val borderColor = if (isError) getLocalSdkColors().errorBorderColor else getLocalSdkColors().borderColor
            // Modifier order matters. The border is drawn before clipping, so it is not cut off,
            // while the background and the click ripple stay inside the rounded clip. The minimum
            // height of 56 dp still lets larger text grow the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, borderColor, AppShapes.shapes.medium)
                    .heightIn(min = 56.dp)
                    .clip(AppShapes.shapes.medium)
                    .background(getLocalSdkColors().backgroundColor)
                    .clickable { onClick() }
                    .testTag("docTypePickerOpen"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text the remaining width, so a long value is truncated and
                // the arrow stays visible.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = AppShapes.spacing(15)),
                    text = value,
                    color = getLocalSdkColors().bodyTextColor,
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                )
                Icon(
                    imageVector = Icons.Outlined.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.cc_select_label),
                    modifier = Modifier.padding(end = AppShapes.spacing(12)),
                    tint = getLocalSdkColors().bodyTextColor,
                )
            }
        }
    }

    /**
     * Files a picked URI under the side held in currentDocSide. With a non-blank type, the URI
     * goes to the caller's callback in multi-doc mode, or into the view model otherwise. Without a
     * type, the URI is not stored and the type error is raised. The sheet is closed on both paths.
     */
    fun handlePromptUpload(
        selectedDocType: String?,
        isMultiDocSupported: Boolean,
        onAdditionalFileAddClick: ((DocumentSide, Uri?) -> Unit)?,
        viewModel: SmartFormViewModel,
        fieldKey: String,
        showTypeRequiredError: MutableState<Boolean>,
        showCameraGallerySheet: MutableState<Boolean>,
        currentDocSide: MutableState<DocumentSide>,
        uri: Uri?,
    ) {
        // The type is checked again here, because it may have been cleared between the tap and the
        // result.
        if (!selectedDocType.isNullOrBlank()) {
            // SingleDocUpload turns this mode on only when the callback is non-null, so the safe
            // call does not skip a pick coming from there.
            if (isMultiDocSupported) {
                onAdditionalFileAddClick?.invoke(currentDocSide.value, uri)
            } else {
                // The view model receives the path, side, URI and type. The URI is passed through
                // even when null.
                viewModel.setSingleDocFile(fieldKey, currentDocSide.value, uri, selectedDocType)
            }
            // Closing the sheet before returning keeps it from staying open after a successful
            // pick.
            showCameraGallerySheet.value = false
            return
        }
        // Reaching here means no type was chosen, so the row will show its mandatory message.
        showTypeRequiredError.value = true
        showCameraGallerySheet.value = false
    }

    /**
     * Check run when an upload box is tapped. A busy side ignores the tap. The back side also
     * needs a front file first, and says so with a short toast. With a type chosen, it clears the
     * type error, records the side and launches the picker; without one, it only raises the type
     * error.
     */
    fun handleSideSelection(
        isFrontLocked: Boolean,
        isBackLocked: Boolean,
        hasFrontUri: Boolean,
        context: Context,
        hasDocType: Boolean,
        cameraLauncher: ManagedActivityResultLauncher<Unit, Uri?>,
        showTypeRequiredError: MutableState<Boolean>,
        currentDocSide: MutableState<DocumentSide>,
        side: DocumentSide,
    ) {
        // Any side other than BACK uses the front lock.
        val isLocked = when (side) {
            DocumentSide.BACK -> isBackLocked
            else -> isFrontLocked
        }
        // The lock check comes first, so tapping a busy back side shows no toast.
        if (isLocked) return
        // Front must come first. For example, tapping Back with no front file shows the toast and
        // launches nothing.
        if (side == DocumentSide.BACK && !hasFrontUri) {
            Toast.makeText(
                context,
                context.getString(R.string.cc_vs_front),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The type check comes after the side checks, so a locked side or a missing front never
        // raises the type error.
        if (hasDocType) {
            showTypeRequiredError.value = false
            // The side is stored before the launch because the result arrives later and is filed
            // under whatever currentDocSide holds at that moment.
            currentDocSide.value = side
            cameraLauncher.launch(Unit)
            return
        }
        // No launch happens without a type. Raising the flag makes the type row show its error
        // border and message.
        showTypeRequiredError.value = true
    }
}
