/*
 * Clears the front side of a multi-document entry, either through the caller's callback or
 * directly in the view model.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class FrontDocumentClickAction(
    private val useCallback: Boolean,
    private val callback: ((DocumentSide, Uri?) -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val documentKey: String,
    private val formState: MultiDocEntry
) : Function0<Unit> {
    override fun invoke() {
        // With useCallback set, only the callback is used; if it is null, the call does nothing.
        if (useCallback) {
            callback?.invoke(DocumentSide.FRONT, null)
            return
        }
        // A null file is written for this entry's entryId and the FRONT side under documentKey.
        viewModel.setMultiDocFile(documentKey, formState.entryId, DocumentSide.FRONT, null)
    }
}
