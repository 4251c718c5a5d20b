/*
 * Builds the set of document sides to upload when the user saves, stores it as the pending uploads
 * and asks SmartFormViewModel to set each file; with nothing to send it calls onComplete instead.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormDataMarker
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class SmartFormSaveDocumentsAction(
    val initialPair: Pair<Uri?, Uri?>,
    val form: DocumentUploadSheetContext,
    val frontDocument: SmartFormDataMarker,
    val backDocument: SmartFormDataMarker,
    val onComplete: () -> Unit,
    val selectedDocuments: MutableState<Pair<Uri?, Uri?>>,
    val pendingUploads: MutableState<Map<DocumentSide, Uri?>>,
    val viewModel: SmartFormViewModel,
) : () -> Unit {
    override fun invoke() {

        // Only upload sides the user changed; failed sides are retried when nothing changed.
        val (newFront, newBack) = selectedDocuments.value
        // Example: initial (a, b), selected (c, b), two sides allowed gives {FRONT: c}; a side
        // cleared to null still counts as changed and is sent with a null Uri.
        val updatedSides = buildMap {
            if (initialPair.first != newFront) put(DocumentSide.FRONT, newFront)
            if (form.docUiConfig.allowTwoSides && initialPair.second != newBack)
                put(DocumentSide.BACK, newBack)
        }.toMutableMap()

        if (updatedSides.isEmpty()) {
            // A null selected Uri is not resent, and BACK is considered only when allowTwoSides is
            // set.
            if (frontDocument is ErrorState && selectedDocuments.value.first != null) {
                updatedSides[DocumentSide.FRONT] = selectedDocuments.value.first
            }

            if (form.docUiConfig.allowTwoSides && backDocument is ErrorState && selectedDocuments.value.second != null) {
                updatedSides[DocumentSide.BACK] = selectedDocuments.value.second
            }
        }


        if (updatedSides.isEmpty()) {
            onComplete()
        } else {
            // pendingUploads is set before any call is made; a null entryId skips the call for
            // that side.
            pendingUploads.value = updatedSides
            for ((side, uri) in updatedSides) {
                viewModel.setMultiDocFile(form.path, form.entryId ?: continue, side, uri)
            }
        }

    }
}
