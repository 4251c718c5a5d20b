/*
 * Handles a chosen document URI for a form path. It clears the path's validation error and adds
 * the file to the view model's pending list for that path. It then writes the whole list back as
 * the path's answer string.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.ViewDataToStringMapper

internal class DocumentUriHandler(
    private val viewModel: SmartFormViewModel
) : (Uri, String, String, Boolean) -> Unit {
    override fun invoke(
        uri: Uri,
        path: String,
        documentType: String,
        allowMultiple: Boolean
    ) {
        if (uri == null) return
        viewModel.setValidationError(path, false)
        val list = viewModel.pendingFiles.getOrPut(path) { mutableListOf() }
        // For a single-file field, any earlier pending file is dropped, so the list ends up
        // holding only the new file.
        if (!allowMultiple) list.clear()
        // A picked file is always recorded as the front side, with no entry id.
        list.add(DocToUpload(uri = uri, documentType = documentType, side = DocumentSide.FRONT, entryId = null))
        // The answer is built from every pending file, so with two files it is both mapped strings
        // joined by ", ".
        viewModel.setAnswer(path, list.joinToString(transform = ViewDataToStringMapper))
    }
}
