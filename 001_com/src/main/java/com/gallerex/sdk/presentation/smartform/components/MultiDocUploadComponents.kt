/*
 * Renders one entry of a multi-document upload list as a bordered card, plus a prompt box for
 * adding entries and a label/value row. The card's header switches between a collapsed summary and
 * an expanded form. The card reads its entry, the upload states keyed by DocKey and optional
 * overrides from its caller. It sends type, country, purpose and number edits to
 * SmartFormViewModel, and sends file choices either to the view model or to the caller's
 * onUrisSelected. Every upload tap goes through handleUploadRequest, which checks busy state,
 * front-before-back order and a chosen document type. Only then does it record the side in shared
 * state and launch the one image picker, whose result reads that side.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.disk.pickImageFromDisk
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.PickerOption
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.DocumentTypes
import com.gallerex.sdk.presentation.smartform.viewdata.EmptyDocumentState
import com.gallerex.sdk.presentation.smartform.viewdata.RemovingUpload
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress
import com.gallerex.sdk.presentation.smartform.viewdata.UploadInProgress2
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadUtils.DocumentSideLabel
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadUtils.DocumentTypeRow
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadUtils.getFileNameFromUri
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadUtils.getUploadStateLabel
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Draws the card for one multi-doc entry. expandedOverride, uris and onHeaderClick each let the
 * caller replace the entry's own state or the view model's default handling. When they are null,
 * the entry and viewModel drive everything. locked picks the upload layout: false shows a single
 * front box, true shows front and back boxes side by side.
 */
@Suppress("LongMethod", "LongParameterList", "CyclomaticComplexMethod")
@Composable
internal fun MultiDocEntryCard(
    index: Int,
    entry: MultiDocEntry,
    path: String,
    locked: Boolean,
    fixedDocumentType: String?,
    issuingCountry: String?,
    purpose: String?,
    docUiConfig: DocUiConfig,
    viewModel: SmartFormViewModel,
    uploadStates: Map<DocKey, SmartFormDataMarker>,
    openPickerCustom: (String, List<Pair<String, () -> Unit>>) -> Unit,
    docTypePickerOptions: List<PickerOption>,
    purposePickerOptions: List<PickerOption>,
    expandedOverride: Boolean?,
    onHeaderClick: (() -> Unit)?,
    showChevron: Boolean = true,
    uris: Pair<Uri?, Uri?>? = null,
    onUrisSelected: ((DocumentSide, Uri?) -> Unit)? = null
) {
    // Context is needed to read picked file names and to show the back-before-front toast in
    // handleUploadRequest.
    val context = LocalContext.current
    // The label is 1-based for display, so index 0 shows "Document 1".
    val docLabel = "Document ${index + 1}"
    val chooseLabel = stringResource(id = R.string.cc_select_type)
    val chooseDocumentLabel = stringResource(id = R.string.cc_select_document_type)
    val chooseCountryLabel = stringResource(id = R.string.cc_select_country_instruction)
    val choosePurposeLabel = stringResource(id = R.string.cc_select_purpose)
    // A non-null override wins even when it disagrees with entry.isExpanded, so a caller can force
    // the card open or closed.
    val isExpanded = expandedOverride ?: entry.isExpanded
    // When uris is non-null, both sides come from the pair even if one of its parts is null. For
    // example, uris = (null, someUri) shows no front, even though entry.frontUri may be set.
    val resolvedFront = if (uris != null) uris.first else entry.frontUri
    val resolvedBack = if (uris != null) uris.second else entry.backUri
    // Writes go to the callback only when both the pair and the callback are given. With uris but
    // no callback, the card shows the caller's uris but still writes through the view model.
    val usingExternalUris = uris != null && onUrisSelected != null
    // A fixed type from the caller overrides whatever type the user picked for this entry.
    val documentTypeValue = fixedDocumentType ?: entry.documentType
    val hasDocType = documentTypeValue?.isNotBlank() == true
    val entryId = entry.entryId
    // The keys are rebuilt only when path or entryId changes, and they must match how uploadStates
    // is keyed for the lookup to hit.
    val frontKey = remember(path, entryId) { DocKey(path, entry.entryId, DocumentSide.FRONT) }
    val backKey = remember(path, entryId) { DocKey(path, entry.entryId, DocumentSide.BACK) }
    // A side with no entry in the map is treated as EmptyDocumentState, so it counts as idle.
    val frontState = uploadStates[frontKey] ?: EmptyDocumentState
    val backState = uploadStates[backKey] ?: EmptyDocumentState
    // Any of the three in-flight states counts as busy. Busy disables the delete button and makes
    // handleUploadRequest return before opening the picker.
    val frontUploading = frontState is UploadInProgress2 || frontState is UploadInProgress || frontState is RemovingUpload
    val backUploading = backState is UploadInProgress2 || backState is UploadInProgress || backState is RemovingUpload

    // Falls back to the generic "select type" text both when no type is set and when the label
    // lookup returns null.
    val typeTitle = when {
        !documentTypeValue.isNullOrBlank() -> DocumentTypes.getDocumentTypeLabel(documentTypeValue) ?: chooseLabel
        else -> chooseLabel
    }
    // Priority runs from the picked front file, to the type label, to the prompt. A front Uri
    // whose name can't be read shows "Document selected".
    val subTitle = when {
        resolvedFront != null -> getFileNameFromUri(context, resolvedFront) ?: "Document selected"
        documentTypeValue?.isNotBlank() == true -> DocumentTypes.getDocumentTypeLabel(documentTypeValue)
        else -> chooseLabel
    }
    // The placeholder colour and normal weight apply only when neither a front file nor a type
    // exists. Either one makes the summary read as filled in.
    val subTitleColor =
        if (resolvedFront == null && !hasDocType) MaterialTheme.getLocalSdkColors().placeholder else MaterialTheme.getLocalSdkColors().textPrimary
    val subTitleWeight =
        if (resolvedFront == null && !hasDocType) FontWeight.Normal else FontWeight.W600
    // The status chip reflects only the front side's upload state.
    val chipLabel = getUploadStateLabel(uploadState = frontState, hasUri = resolvedFront != null)
    // Reads entry.isExpanded rather than the override. The picker is also offered only when the
    // type isn't fixed and the config allows type picking.
    val introClickable = entry.isExpanded && fixedDocumentType == null && docUiConfig.showTypePicker
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.getLocalSdkColors().border,
                shape = AppShapes.shapes.medium
            )
            .clip(AppShapes.shapes.medium)
            .background(MaterialTheme.getLocalSdkColors().cardBackground)
    ) {
        // The whole header row is the toggle target. Its test tag embeds entryId so each card's
        // header can be found on its own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(tag = "multiDocEntryHeader_${entry.entryId}")
                .clickable {
                    // A caller-supplied handler fully replaces the view model toggle; the two are
                    // never both called.
                    if (onHeaderClick != null) {
                        onHeaderClick()
                    } else {
                        viewModel.toggleMultiDocEntry(path, entry.entryId)
                    }
                }
                .padding(horizontal = AppShapes.dimen(12), vertical = AppShapes.dimen(12)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title area gets its own click, which opens the type picker, only when the header
            // has no external handler. Otherwise it just takes the remaining width.
            // animateContentSize smooths the height change while the summary and title swap.
            Column(modifier = (if (introClickable && onHeaderClick == null) Modifier
                .weight(1f)
                .clickable {
                    // Each PickerOption is destructured as (value, label). The picker shows the
                    // label, and choosing it stores the value on this entry.
                    openPickerCustom(
                        chooseDocumentLabel,
                        docTypePickerOptions.map { (value, label) ->
                            label to { viewModel.setMultiDocEntryType(path, entry.entryId, value) }
                        }
                    )
                } else Modifier.weight(1f)).animateContentSize()) {
                // The summary shows only while collapsed. It slides in from a quarter of its own
                // height above, so a 40px-tall block starts 10px up, fading in over 180 ms and out
                // over 140 ms.
                AnimatedVisibility(
                    visible = !isExpanded,
                    enter = fadeIn(animationSpec = tween(durationMillis = 180)) + slideInVertically(initialOffsetY = { -it / 4 }),
                    exit = fadeOut(animationSpec = tween(durationMillis = 140)) + slideOutVertically(targetOffsetY = { -it / 4 })
                ) {
                    // Arguments are positional, so their order must match MultiDocEntryDetails'
                    // parameter order.
                    MultiDocEntryDetails(
                        docLabel,
                        subTitleWeight,
                        subTitle,
                        subTitleColor,
                        chipLabel
                    )
                }
                // The title shows only while expanded, with a slightly longer 220 ms fade-in than
                // the summary.
                AnimatedVisibility(
                    visible = isExpanded,
                    enter = fadeIn(animationSpec = tween(durationMillis = 220)) + slideInVertically(initialOffsetY = { -it / 4 }),
                    exit = fadeOut(animationSpec = tween(durationMillis = 140)) + slideOutVertically(targetOffsetY = { -it / 4 })
                ) {
                    // EntryTitleContent returns something that is then called with the current
                    // AnimatedVisibility scope.
                    EntryTitleContent(typeTitle)(this)
                }
            }
            // Callers that toggle the card some other way can hide the arrow. The arrow points up
            // when expanded.
            if (showChevron) {
                Icon(
                    imageVector = if (isExpanded) Icons.Outlined.KeyboardArrowUp else Icons.Outlined.KeyboardArrowDown,
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    tint = MaterialTheme.getLocalSdkColors().textPrimary
                )
            }
            // Removing an entry is blocked while either side is busy uploading or being removed.
            IconButton(
                onClick = { viewModel.removeMultiDocEntry(path, entry.entryId) },
                enabled = !frontUploading && !backUploading
            ) {
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = "Remove document"
                )
            }
        }
        // Expanded entry details
        if (isExpanded) {
            // Every field below appears only while expanded. Each one shows either a fixed value
            // from the caller, a picker when the config allows one, or nothing.
            Column(
                modifier = Modifier
                    .padding(horizontal = AppShapes.dimen(12), vertical = SpacingSize.Medium.size.dp)
            ) {
                // A fixed type replaces the picker with a read-only row. With no fixed type and
                // showTypePicker off, no type row is shown at all.
                if (fixedDocumentType == null) {
                    if (docUiConfig.showTypePicker) {
                        // The row shows the raw stored type value, or the prompt text when it is
                        // null.
                        DocumentTypeRow(
                            label = "Document Type",
                            value = entry.documentType ?: chooseLabel,
                            isError = entry.showDocumentTypeError,
                            isRequired = true,
                            onClick = {
                                openPickerCustom(
                                    chooseDocumentLabel,
                                    docTypePickerOptions.map { (value, label) ->
                                        label to { viewModel.setMultiDocEntryType(path, entry.entryId, value) }
                                    }
                                )
                            }
                        )
                        // The error flag lives on the entry. handleUploadRequest reaches
                        // markEntryDocumentTypeMissing when an upload is tapped with no type.
                        if (entry.showDocumentTypeError) {
                            SmallBodyText(
                                modifier = Modifier
                                    .padding(start = AppShapes.dimen(5), top = AppShapes.dimen(6)),
                                text = "Document Type ${stringResource(id = R.string.cc_smart_form_error_common_mandatory)}",
                                color = MaterialTheme.getLocalSdkColors().error
                            )
                        }
                        // The 10-unit spacer keeps the same gap that the fixed-type branch makes
                        // with its Spacer.
                        AccessRestrictionSpacer(10, Modifier)
                    }
                } else {
                    // Show static document type label when the document type is fixed
                    InfoRow(
                        "Document Type",
                        DocumentTypes.getDocumentTypeLabel(fixedDocumentType)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
                // A caller-given country wins over the picker. If none is given and the picker is
                // off, the country row is skipped.
                if (!issuingCountry.isNullOrBlank()) {
                    // Show static issuing country label when provided
                    InfoRow("Issuing Country", issuingCountry)
                    // Gives the same 10 dp gap as the spacers after the picker rows.
                    Spacer(modifier = Modifier.height(10.dp))
                } else if (docUiConfig.showCountryPicker) {
                    // Issuing country picker
                    CountrySelectable(
                        modifier = Modifier,
                        values = Country.entries,
                        selectedName = entry.issuingCountry,
                        label = "Issuing Country",
                        enabled = true,
                        hint = chooseCountryLabel,
                        error = false,
                        color = null,
                        placeholder = chooseCountryLabel,
                        onCountrySelected = { viewModel.onCountryChanged(path, entry.entryId, it.name) })
                    // Separates the country picker from the purpose row.
                    AccessRestrictionSpacer(10, Modifier)
                }

                // A caller-given purpose shows as a read-only proof-type label. Otherwise a picker
                // appears only when classification picking is enabled.
                if (!purpose.isNullOrBlank()) {
                    // The value is turned into a display label by the proof-type label lookup.
                    InfoRow("Purpose", DocumentTypes.getProofTypeLabel(purpose))
                    // Gives the same 10 dp gap as the other read-only rows.
                    Spacer(modifier = Modifier.height(10.dp))
                } else if (docUiConfig.showClassificationPicker) {
                    // The stored purpose is prettified for display. For example,
                    // "proof_of_address" becomes "Proof of address": underscores become spaces and
                    // only the first character is uppercased.
                    DocumentTypeRow(
                        label = "Purpose",
                        value = entry.purpose?.replace('_', ' ')
                            ?.replaceFirstChar({ it.uppercase() })
                            ?: choosePurposeLabel,
                        isError = false,
                        isRequired = false,
                        onClick = {
                            openPickerCustom(
                                choosePurposeLabel,
                                purposePickerOptions.map { (value, label) ->
                                    label to { viewModel.updateMultiDocEntryPurpose(path, entry.entryId, value) }
                                }
                            )
                        }
                    )
                    // Separates the purpose row from the document number field.
                    AccessRestrictionSpacer(10, Modifier)
                }

                // A null number is shown as an empty field. Each keystroke is sent as-is to
                // updateMultiDocEntryNumber for this entry.
                if (docUiConfig.showDocumentNumber) {
                    // The component details describe a short-answer field with a MAXCHAR format of
                    // "100". The remaining arguments turn off hint, error, suffix and tint.
                    SingleLineTextField(
                        Modifier,
                        title = "Document number",
                        text = entry.documentNumber ?: "",
                        hint = null,
                        componentDetails = QuestionItemComponent(
                            ComponentType.SHORT_ANSWER,
                            "Document number",
                            QuestionItemComponentFormat(ComponentFormat.MAXCHAR, "100"),
                            null
                        ),
                        isRequired = false,
                        isError = false,
                        errorMessage = null,
                        suffix = null,
                        enabled = true,
                        unusedLong = 0L,
                        tint = null,
                        onValueChange = { newText ->
                            viewModel.updateMultiDocEntryNumber(path, entry.entryId, newText)
                        }
                    )
                    // Separates the number field from the upload boxes.
                    AccessRestrictionSpacer(10, Modifier)
                }

                // One picker launcher serves both sides, so the tapped side is stored here before
                // launching. The picker result is routed by reading it back. The state resets only
                // when entryId changes.
                val sideLabel = remember(entryId) { mutableStateOf(DocumentSide.FRONT) }
                // A null result is dropped, so nothing is stored.
                val launcher = pickImageFromDisk { uri: Uri? ->
                    if (uri != null) {
                        // The side read here is whatever handleUploadRequest last wrote into
                        // sideLabel just before it launched the picker.
                        if (usingExternalUris) {
                            // This branch forwards the picked file to the caller's callback with
                            // the side and Uri.
                            onUrisSelected?.invoke(sideLabel.value, uri)
                        } else {
                            // fixedDocumentType is passed along with the file, so the view model
                            // receives the type the card is using.
                            viewModel.onMultiDocFileSelected(
                                path,
                                entry.entryId,
                                sideLabel.value,
                                uri,
                                fixedDocumentType
                            )
                        }
                    }
                }
                // When false, only the front box is shown, so back uploads are unreachable in this
                // layout.
                if (!locked) {
                    // Single front upload box
                    UploadDocumentBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(140.dp),
                        onUploadClick = {
                            handleUploadRequest(
                                frontUploading,
                                backUploading,
                                resolvedFront,
                                context,
                                launcher,
                                fixedDocumentType,
                                entry,
                                viewModel,
                                path,
                                sideLabel,
                                DocumentSide.FRONT
                            )
                        },
                        imageUrl = resolvedFront?.toString(),
                        onDeleteClick = {
                            if (usingExternalUris) {
                                // Deleting in external mode reports a null Uri for the front to
                                // the caller. The view model is left alone.
                                onUrisSelected?.invoke(DocumentSide.FRONT, null)
                            } else {
                                // The view model branch clears this entry's front file by setting
                                // it to null.
                                viewModel.setMultiDocFile(path, entry.entryId, DocumentSide.FRONT, null)
                            }
                        },
                        onEnlargeClick = { resolvedFront?.let { getFileNameFromUri(context, it) } },
                        isCompact = true,
                        isLoading = frontUploading,
                        enabled = false,
                        uploadLabel = "multiDocFrontUploadPrompt_${entry.entryId}"
                    )
                } else {
                    // Two equal boxes side-by-side (Front | Back)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Front box
                        Column(modifier = Modifier.weight(1f)) {
                            // The positional arguments are the text, a flag that is true for the
                            // front and false for the back, and padding.
                            DocumentSideLabel(
                                "Front",
                                true,
                                Modifier.padding(start = SpacingSize.Small.size.dp, bottom = AppShapes.dimen(6))
                            )
                            // This front box behaves the same as the single-box layout, including
                            // its test label.
                            UploadDocumentBox(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(140.dp),
                                onUploadClick = {
                                    handleUploadRequest(
                                        frontUploading,
                                        backUploading,
                                        resolvedFront,
                                        context,
                                        launcher,
                                        fixedDocumentType,
                                        entry,
                                        viewModel,
                                        path,
                                        sideLabel,
                                        DocumentSide.FRONT
                                    )
                                },
                                imageUrl = resolvedFront?.toString(),
                                onDeleteClick = {
                                    if (usingExternalUris) {
                                        // Same delete routing as the single front box.
                                        onUrisSelected?.invoke(DocumentSide.FRONT, null)
                                    } else {
                                        // Clears the stored front file for this entry.
                                        viewModel.setMultiDocFile(path, entry.entryId, DocumentSide.FRONT, null)
                                    }
                                },
                                onEnlargeClick = { resolvedFront?.let { getFileNameFromUri(context, it) } },
                                isCompact = true,
                                isLoading = frontUploading,
                                enabled = false,
                                uploadLabel = "multiDocFrontUploadPrompt_${entry.entryId}"
                            )
                        }
                        // Back box
                        Column(modifier = Modifier.weight(1f)) {
                            // Marks the back side, passing false where the front label passes
                            // true.
                            DocumentSideLabel(
                                "Back",
                                false,
                                Modifier.padding(start = SpacingSize.Small.size.dp, bottom = AppShapes.dimen(6))
                            )
                            // The back box shows resolvedBack and its own busy flag, but its
                            // upload tap still needs a front Uri.
                            UploadDocumentBox(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(140.dp),
                                onUploadClick = {
                                    // The front uri is passed so the back upload can require the front first
                                    handleUploadRequest(
                                        frontUploading,
                                        backUploading,
                                        resolvedFront,
                                        context,
                                        launcher,
                                        fixedDocumentType,
                                        entry,
                                        viewModel,
                                        path,
                                        sideLabel,
                                        DocumentSide.BACK
                                    )
                                },
                                imageUrl = resolvedBack?.toString(),
                                onDeleteClick = {
                                    if (usingExternalUris) {
                                        // Reports a cleared back side to the caller instead of the
                                        // view model.
                                        onUrisSelected?.invoke(DocumentSide.BACK, null)
                                    } else {
                                        // Clears only the back file; the front is untouched.
                                        viewModel.setMultiDocFile(path, entry.entryId, DocumentSide.BACK, null)
                                    }
                                },
                                onEnlargeClick = { resolvedBack?.let { getFileNameFromUri(context, it) } },
                                isCompact = true,
                                isLoading = backUploading,
                                enabled = false,
                                uploadLabel = "multiDocBackUploadPrompt_${entry.entryId}"
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-width prompt for adding another document, kept at least 64 dp tall so it stays tappable
 * even with short text.
 */
@Composable
fun AddDocumentPromptBox(text: String, onClick: () -> Unit) {
    UploadPromptPlaceholder(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp),
        text = text
    )
}

/**
 * Read-only label over value. The value is bolder (W600 against W400) and cut to two lines with an
 * ellipsis.
 */
@Composable
internal fun InfoRow(label: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label,
            color = MaterialTheme.getLocalSdkColors().labelTextColor,
            style = MaterialTheme.appTypography.body.copy(fontWeight = FontWeight.W400)
        )
        // Small fixed gap between the label and the value.
        AccessRestrictionSpacer(4, Modifier)
        Text(
            text = value,
            color = MaterialTheme.getLocalSdkColors().textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.body.copy(fontWeight = FontWeight.W600)
        )
    }
}

/**
 * Gatekeeper for every upload tap. It runs no checks of its own on the caller's arguments: the
 * busy flags and the front Uri come straight from the card.
 */
internal fun handleUploadRequest(
    frontUploading: Boolean,
    backUploading: Boolean,
    frontUri: Uri?,
    context: Context,
    launcher: ManagedActivityResultLauncher<Unit, Uri?>,
    fixedDocumentType: String?,
    entry: MultiDocEntry,
    viewModel: SmartFormViewModel,
    path: String,
    sideLabel: MutableState<DocumentSide>,
    expectedSide: DocumentSide
) {
    // Only the tapped side's busy flag matters. A busy front does not stop a back upload, and the
    // reverse also holds.
    val uploading = when (expectedSide) {
        DocumentSide.BACK -> backUploading
        else -> frontUploading
    }
    // Ignores taps while that side is mid-upload or mid-removal, so the picker can't be opened
    // twice.
    if (uploading) return

    // The back needs a front first. For example, tapping Back with frontUri null shows the
    // cc_vs_front toast and stops before any type check or picker launch.
    if (expectedSide == DocumentSide.BACK && frontUri == null) {
        Toast.makeText(
            context,
            context.getString(R.string.cc_vs_front),
            Toast.LENGTH_SHORT
        ).show()
        return
    }

    // The same fixed-over-picked rule as the card, so the check matches what the card displays.
    val effectiveDocType = fixedDocumentType ?: entry.documentType
    // Side must be written before launch, because the picker callback reads sideLabel to route the
    // Uri. Reversing the order could file the image under the previously tapped side.
    if (effectiveDocType?.isNotBlank() == true) {
        sideLabel.value = expectedSide
        launcher.launch(Unit)
    } else {
        // With no usable type, the picker never opens. Instead the entry is flagged, and the card
        // then shows its type error.
        viewModel.markEntryDocumentTypeMissing(path, entry.entryId)
    }
}
