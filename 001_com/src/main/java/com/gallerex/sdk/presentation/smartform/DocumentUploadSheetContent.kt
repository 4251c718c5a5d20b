/*
 * Lays out the body of the document upload sheet as a scrollable, height-capped column and chooses
 * one of two branches from the slot's mode. Each branch keeps a local front/back Uri selection,
 * resyncs it from the saved Uris whenever no upload is running, and passes it to an upload section
 * that edits it through a callback. The confirm action either dismisses at once or sets
 * pendingUploads and asks the view model to upload. A second effect then dismisses the sheet once
 * the stored document states for the needed sides are filled.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.MultiDocUploadSection
import com.gallerex.sdk.presentation.smartform.components.SingleDocUploadSection
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewdata.EmptyDocumentState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * Content of the document upload sheet.
 *
 * Renders either the single document of a question or one entry of a
 * multiple-document question, followed by the sheet's action buttons.
 */
@Composable
internal fun ColumnScope.DocumentUploadSheetContent(
    maxHeight: Dp,
    scrollState: ScrollState,
    slot: DocumentUploadSheetContext,
    documentType: String?,
    answers: Map<String, String>?,
    isUploading: Boolean,
    fieldErrors: Map<String, Boolean>,
    viewModel: SmartFormViewModel,
    onUploadResult: DocumentUriHandler,
    onCancel: () -> Unit,
    titleText: String,
    descriptionText: String,
    onViewAll: MultiDocUploadAction,
    availableOptions: List<String>,
    selectedOptions: List<String>,
    singleDocuments: State<Map<String, Pair<Uri?, Uri?>>>,
    documentStates: State<Map<DocKey, SmartFormDataMarker>>,
    pendingUploads: MutableState<Map<String, Boolean>>,
    onDismiss: () -> Unit,
    onValueChange: (String, String?, String) -> Unit,
    multiDocuments: State<Map<String, List<MultiDocEntry>>>,
) {
    // The height cap comes before verticalScroll, so content taller than maxHeight scrolls inside
    // the sheet instead of growing it. Navigation bar padding keeps the last buttons above the
    // system bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .verticalScroll(scrollState)
            .navigationBarsPadding()
            .padding(
                start = SpacingSize.Large.size.dp,
                top = SpacingSize.Small.size.dp,
                end = SpacingSize.Large.size.dp,
                bottom = SpacingSize.Large.size.dp,
            ),
    ) {
        // 0: single document of a question, 1: one entry of a multiple-document question
        when (slot.mode.ordinal) {
            0 -> {
                // A question with no saved Uris starts with both sides null, so the confirm button
                // stays disabled until a front Uri is picked.
                val savedUris = singleDocuments.value[slot.questionId] ?: (null to null)
                // Keyed on the question id, so opening the sheet for another question starts a
                // fresh selection instead of keeping the previous question's picks.
                val selection = remember(slot.questionId) { mutableStateOf(savedUris) }
                // Remembered so the key is rebuilt only when the question changes; in this branch
                // the key carries no document id.
                val frontKey = remember(slot.questionId) {
                    DocKey(slot.questionId, null, DocumentSide.FRONT)
                }
                val backKey = remember(slot.questionId) {
                    DocKey(slot.questionId, null, DocumentSide.BACK)
                }
                // A side with no entry in documentStates counts as EmptyDocumentState, which the
                // dismiss checks below treat as not filled.
                val frontState = documentStates.value[frontKey] ?: EmptyDocumentState
                val backState = documentStates.value[backKey] ?: EmptyDocumentState
                // Falls back from the explicit type to the answer stored under the question id
                // plus ".documentType", then to an empty string; for example, questionId "q1"
                // reads answers["q1.documentType"].
                val resolvedDocumentType =
                    documentType ?: answers?.get(slot.questionId + ".documentType") ?: ""

                // Whenever the saved Uris change or an upload finishes, the local picks are
                // overwritten with the saved ones. While an upload runs, the user's picks are left
                // as they are.
                LaunchedEffect(savedUris, isUploading, slot.questionId) {
                    if (!isUploading) {
                        selection.value = savedUris
                    }
                }
                // Closes the sheet after a confirm. It fires once pendingUploads is non-empty, the
                // front state is filled, and either no back Uri is saved or the back state is
                // filled too. The flag is cleared before onDismiss so a later recomposition does
                // not dismiss again.
                LaunchedEffect(pendingUploads.value, savedUris, frontState, backState) {
                    if (pendingUploads.value.isNotEmpty() && frontState != EmptyDocumentState &&
                        (savedUris.second == null || backState != EmptyDocumentState)
                    ) {
                        pendingUploads.value = emptyMap()
                        onDismiss()
                    }
                }

                // Arguments are positional: the current answer, the error flag from fieldErrors,
                // and camera, file picker and error-clearing actions bound to this question. The
                // last two pass in the current selection and replace it as a front/back pair.
                SingleDocUploadSection(
                    null,
                    slot.details.title,
                    slot.details.description,
                    slot.details.isRequired,
                    answers?.get(slot.questionId) ?: "",
                    slot.questionId,
                    fieldErrors[slot.questionId] == true,
                    answers,
                    { value: String -> onValueChange(slot.questionId, slot.documentId, value) },
                    viewModel,
                    slot.uploadOptions,
                    null,
                    null,
                    { viewModel.clearUploadError() },
                    { viewModel.openCamera(slot.questionId) },
                    { viewModel.openFilePicker(slot.questionId) },
                    onUploadResult,
                    selection.value,
                    { front, back -> selection.value = front to back },
                )
                Spacer(modifier = Modifier.height(AppShapes.toDp(16)))
                // The confirm button is enabled once a front Uri is chosen; a back Uri is
                // optional.
                DocumentUploadActions(
                    selection.value.first != null,
                    isUploading,
                    {
                        val (front, back) = selection.value
                        // If the picks equal the saved Uris and the needed sides already have
                        // filled states, the sheet just closes without a new upload. Any other
                        // case, for example a newly picked front Uri, goes on to upload.
                        if (selection.value == savedUris && frontState != EmptyDocumentState &&
                            (back == null || backState != EmptyDocumentState)
                        ) {
                            onDismiss()
                        } else {
                            // Keyed only by question id, so any earlier pending flag is replaced
                            // rather than added to. The effect above then dismisses the sheet when
                            // the states arrive.
                            pendingUploads.value = mapOf(slot.questionId to true)
                            viewModel.uploadDocument(slot.questionId, resolvedDocumentType, front, back)
                        }
                    },
                    onCancel,
                    null,
                )
            }

            1 -> {
                // Looks up the entry this slot edits by its document id. With no entries for the
                // question, or no match, this branch renders nothing.
                val entries = multiDocuments.value[slot.questionId] ?: emptyList()
                val entryIndex = entries.indexOfFirst { it.documentId == slot.documentId }
                val entry = entries.getOrNull(entryIndex)
                if (entry != null && slot.documentId != null) {
                    val initialUris = entry.frontUri to entry.backUri
                    // Keyed on question and document, so switching to another entry resets the
                    // picks to that entry's Uris.
                    val selection = remember(slot.questionId, slot.documentId) {
                        mutableStateOf(initialUris)
                    }
                    val frontKey = remember(slot.questionId, slot.documentId) {
                        DocKey(slot.questionId, slot.documentId, DocumentSide.FRONT)
                    }
                    val backKey = remember(slot.questionId, slot.documentId) {
                        DocKey(slot.questionId, slot.documentId, DocumentSide.BACK)
                    }
                    val frontState = documentStates.value[frontKey] ?: EmptyDocumentState
                    val backState = documentStates.value[backKey] ?: EmptyDocumentState

                    // Same resync rule as the single-document branch, driven by the entry's own
                    // front and back Uris.
                    LaunchedEffect(entry.frontUri, entry.backUri, isUploading, slot.documentId) {
                        if (!isUploading) {
                            selection.value = entry.frontUri to entry.backUri
                        }
                    }
                    // Same dismiss rule as the single-document branch, except that the back check
                    // uses the entry's back Uri.
                    LaunchedEffect(pendingUploads.value, entry.frontUri, entry.backUri, frontState, backState) {
                        if (pendingUploads.value.isNotEmpty() && frontState != EmptyDocumentState &&
                            (entry.backUri == null || backState != EmptyDocumentState)
                        ) {
                            pendingUploads.value = emptyMap()
                            onDismiss()
                        }
                    }

                    // Inside this block entry is non-null, so the search matched and entryIndex is
                    // already 0 or more. The clamp therefore leaves the index unchanged here.
                    MultiDocUploadSection(
                        entryIndex.coerceAtLeast(0),
                        entry,
                        slot.questionId,
                        slot.uploadOptions.isEnabled,
                        documentType,
                        titleText,
                        descriptionText,
                        slot.uploadOptions,
                        viewModel,
                        documentStates.value,
                        onViewAll,
                        availableOptions,
                        selectedOptions,
                        true,
                        {},
                        false,
                        selection.value,
                        { front, back -> selection.value = front to back },
                    )
                    Spacer(modifier = Modifier.height(AppShapes.toDp(16)))
                    DocumentUploadActions(
                        selection.value.first != null,
                        isUploading,
                        {
                            val (front, back) = selection.value
                            // Compares against the entry's Uris as read in this composition. An
                            // unchanged pick with filled states just closes the sheet; any other
                            // pick marks the question pending and uploads this entry.
                            if (selection.value == initialUris && frontState != EmptyDocumentState &&
                                (back == null || backState != EmptyDocumentState)
                            ) {
                                onDismiss()
                            } else {
                                pendingUploads.value = mapOf(slot.questionId to true)
                                viewModel.uploadMultiDocument(slot.questionId, slot.documentId, front, back)
                            }
                        },
                        onCancel,
                        null,
                    )
                }
            }

            else -> Unit
        }
    }
}
