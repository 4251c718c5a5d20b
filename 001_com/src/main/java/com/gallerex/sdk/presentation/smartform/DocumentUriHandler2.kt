/*
 * Removes one uploaded uri from whichever store holds the field path. It checks the
 * single-document sides map first, then the multi-document entry lists, then the view model's
 * pending file lists. For the two document stores, it finds which side the uri fills and calls
 * retryUpload for that side, and also for the back when the side is the front. It then writes the
 * trimmed state back and calls the matching sync method. For pending files, it rebuilds the answer
 * and its flag from what remains.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.DocKey
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadUriMatcher
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadUriStringMapper

// Lambda class handling removal of an uploaded document uri
class DocumentUriHandler2(
    private val viewModel: SmartFormViewModel,
) : (Uri, String) -> Unit {
    override fun invoke(uri: Uri, path: String) {
        if(uri != null) {
            // A path found in both holders is handled here, never as a multi-document path.
            if(viewModel.singleDocEntryHolder.sides.value.containsKey(path)) {
                val state = viewModel.singleDocEntryHolder.sidesState.value[path] ?: Pair(null, null)
                val currentFront = state.first
                val currentBack = state.second
                
                // The front is compared first, so a uri equal to both sides counts as the front. A
                // null side never equals the uri.
                val sideToRetry = when (uri) {
                    currentFront -> DocumentSide.FRONT
                    currentBack -> DocumentSide.BACK
                    else -> null
                }
                
                if (sideToRetry != null) {
                    viewModel.retryUpload(DocKey(path = path, side = sideToRetry))
                    // Removing the front also drops the back, so the back key goes to retryUpload
                    // as well.
                    if (sideToRetry == DocumentSide.FRONT) {
                        viewModel.retryUpload(DocKey(path = path, side = DocumentSide.BACK))
                    }
                }
                
                // With state (A, B), uri A gives (null, null) and uri B gives (A, null). Any other
                // uri writes (A, B) back unchanged.
                val newState = when (uri) {
                    currentFront -> null to null
                    currentBack -> currentFront to null
                    else -> currentFront to currentBack
                }
                // The new sides are stored before syncSingleDocValue runs, since that call gets
                // only the path.
                viewModel.singleDocEntryHolder.putSides(path, newState)
                viewModel.syncSingleDocValue(path)
            } else if(viewModel.multiDocEntryHolder.files.value.containsKey(path)) {
                val entries = viewModel.multiDocEntryHolder.files.value[path] ?: emptyList()
                // Only the first entry holding the uri drives the retryUpload calls. The map below
                // clears the uri in every entry that holds it.
                val entryInfo = entries.firstNotNullOfOrNull { e ->
                    when (uri) {
                        e.frontUri -> e.entryId to DocumentSide.FRONT
                        e.backUri -> e.entryId to DocumentSide.BACK
                        else -> null
                    }
                }
                if (entryInfo != null) {
                    val (entryId, sideToRetry) = entryInfo
                    viewModel.retryUpload(DocKey(path = path, multiDocEntryId = entryId, side = sideToRetry))
                    if (sideToRetry == DocumentSide.FRONT) {
                        viewModel.retryUpload(DocKey(path = path, multiDocEntryId = entryId, side = DocumentSide.BACK))
                    }
                }
                
                // Removing the front side also clears the back side
                val updatedList = entries.map { e ->
                    when (uri) {
                        e.frontUri -> e.copy(frontUri = null, backUri = null)
                        e.backUri -> e.copy(backUri = null)
                        else -> e
                    }
                }
                viewModel.multiDocEntryHolder.putEntries(path, updatedList)
                viewModel.syncMultiDocValue(path)
            } else {
                // When the path has no pending list, list stays null, and the field still gets
                // flag true and an empty answer.
                val list = viewModel.pendingFiles[path]
                list?.removeAll(UploadUriMatcher(uri))
                // An emptied list is dropped from pendingFiles, so an empty list is never kept
                // under a path.
                if (list?.isEmpty() == true) {
                    viewModel.pendingFiles.remove(path)
                }
                if (list.isNullOrEmpty()) {
                    viewModel.setAnswerFlag(path, true)
                    viewModel.saveAnswer(path, "")
                } else {
                    viewModel.setAnswerFlag(path, false)
                    // The remaining items are mapped through UploadUriStringMapper and joined with
                    // the default ", " separator.
                    viewModel.saveAnswer(path, list.joinToString(transform = UploadUriStringMapper))
                }
            }
        }
    }
}
