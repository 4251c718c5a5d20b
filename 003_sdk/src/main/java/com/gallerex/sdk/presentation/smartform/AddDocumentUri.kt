/*
 * Records a picked document URI as the answer for a form path. It clears the path's validation
 * error and adds the file to that path's pending list in the view model. It then writes the whole
 * list back as one answer string.
 */
package com.gallerex.sdk.presentation.smartform

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.presentation.smartform.viewdata.DocToUpload as FileItem
import com.gallerex.sdk.presentation.smartform.viewmodel.ViewDataToStringMapper
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class AddDocumentUri(
    private val viewModel: SmartFormViewModel,
) : (Uri, String, String, Boolean) -> Unit {
    override fun invoke(
        uri: Uri,
        path: String,
        documentType: String,
        append: Boolean,
    ) {
        if (uri != null) {
            viewModel.setValidationError(path, false)
            val uris =
                viewModel.pendingFiles.getOrPut(path) {
                    mutableListOf()
                }
            // Replace the earlier files unless appending
            if (!append) uris.clear()
            // Each file is stored as the front side, with the document type given and null as the
            // last value.
            uris.add(FileItem(uri, documentType, DocumentSide2.FRONT, null))
            // The answer is every pending file, each mapped to text by ViewDataToStringMapper and
            // joined with the default ", " separator; two files give one string holding both.
            viewModel.setAnswer(path, uris.joinToString(transform = ViewDataToStringMapper))
        }
    }
}
