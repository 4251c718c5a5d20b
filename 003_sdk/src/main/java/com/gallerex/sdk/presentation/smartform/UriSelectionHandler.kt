/*
 * Removes one picked file, found by its uri, from a smart-form field and then refreshes that
 * field's answer. The path decides the store: single-document fields keep a front/back uri pair,
 * multi-document fields keep a list of UploadedDocument, and any other path uses the view model's
 * pendingUploads list. For document fields the matching upload is also removed from
 * uploadCoordinator, and removing a front side removes that document's back side too.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.presentation.smartform.viewdata.FieldKey
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument
import com.gallerex.sdk.presentation.smartform.viewmodel.UriMatchPredicate2
import com.gallerex.sdk.presentation.smartform.viewmodel.UriToStringMapper

/** File: UriSelectionHandler.kt **/
class UriSelectionHandler(
    private val viewModel: SmartFormViewModel
) : (Uri, String) -> Unit {
    override fun invoke(uri: Uri, path: String) {
        val vm = viewModel
        when {
            path in vm.singleDocEntryHolder.fields.value -> {
                // When the path has no stored pair, both sides are null, so the non-null uri
                // matches neither and the pair stays (null, null).
                val (docEntry, entry) = vm.singleDocEntryHolder.uris.value[path] ?: (null to null)
                val side = when {
                    // Front is tested first, so a uri stored on both sides is treated as the
                    // front.
                    uri == docEntry -> DocumentSide2.FRONT
                    uri == entry -> DocumentSide2.BACK
                    else -> null
                }
                if (side != null) {
                    vm.uploadCoordinator.remove(FieldKey(path, null, side))
                    // Removing the front also clears the back in the pair below, so the back's
                    // upload is removed here as well.
                    if (side == DocumentSide2.FRONT) {
                        vm.uploadCoordinator.remove(FieldKey(path, null, DocumentSide2.BACK))
                    }
                }
                // Example: with stored (A, B), removing A gives (null, null), removing B gives (A,
                // null), and any other uri leaves (A, B).
                val updated = when {
                    uri == docEntry -> null to null
                    uri == entry -> docEntry to null
                    else -> docEntry to entry
                }
                vm.singleDocEntryHolder.update(path, updated)
                vm.updateDocumentAnswer(path)
            }

            path in vm.multiDocEntryHolder.documents.value -> {
                // A null list for the path is treated as empty, which leaves found null and writes
                // back an empty list.
                val docs = vm.multiDocEntryHolder
                    .documents.value[path] as List<UploadedDocument>? ?: emptyList()
                // Only the first document with a matching front or back is used for the
                // coordinator removal, and within a document the front is checked before the back.
                val found = docs.firstNotNullOfOrNull { doc ->
                    when (uri) {
                        doc.frontUri -> doc.id to DocumentSide2.FRONT
                        doc.backUri -> doc.id to DocumentSide2.BACK
                        else -> null
                    }
                }
                if (found != null) {
                    val (docId, docSide) = found
                    vm.uploadCoordinator.remove(FieldKey(path, docId, docSide))
                    if (docSide == DocumentSide2.FRONT) {
                        vm.uploadCoordinator.remove(FieldKey(path, docId, DocumentSide2.BACK))
                    }
                }
                // Here every document with a matching uri is cleared, not just the first. Clearing
                // a front also clears that document's back, and the document stays in the list
                // with its id.
                val removed = docs.map { doc ->
                    when (uri) {
                        doc.frontUri -> doc.copy(
                            frontUri = null,
                            backUri = null
                        )

                        doc.backUri -> doc.copy(
                            backUri = null
                        )

                        else -> doc
                    }
                }
                // Adds a new map with this path replaced, so collectors of documentsFlow get a new
                // value rather than an in-place change.
                vm.multiDocEntryHolder.documentsFlow.value =
                    vm.multiDocEntryHolder.documentsFlow.value + (path to removed)
                vm.updateFileAnswer(path)
            }

            else -> {
                // For plain file fields, the path's pending list is filtered in place by uri.
                val list = vm.pendingUploads[path]
                list?.removeAll(UriMatchPredicate2(uri))
                // An emptied list is dropped so the path no longer has an entry in pendingUploads.
                if (list != null && list.isEmpty()) {
                    vm.pendingUploads.remove(path)
                }
                // Example: pending [A, B] minus A leaves [B], so the field stays incomplete with
                // B's string as its answer. Removing the last uri, or a path with no list, marks
                // the field completed with an empty answer.
                if (list != null && list.isNotEmpty()) {
                    vm.setCompleted(path, false)
                    vm.setAnswer(path, list.joinToString(transform = UriToStringMapper))
                } else {
                    vm.setCompleted(path, true)
                    vm.setAnswer(path, "")
                }
            }
        }
    }
}
