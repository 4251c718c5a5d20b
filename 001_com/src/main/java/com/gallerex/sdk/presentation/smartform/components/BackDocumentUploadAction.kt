/*
 * Clears the back side of a multi-document entry, either through the caller's callback or directly
 * in the view model.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class BackDocumentUploadAction(
    private val useCallback: Boolean,
    private val callback: ((DocumentSide, Uri?) -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val documentKey: String,
    private val formState: MultiDocEntry
) : Function0<Unit> {
    override fun invoke() {
        // With useCallback set, the callback alone handles the change and the view model is
        // skipped; if that callback is null, nothing happens.
        if (useCallback) {
            callback?.invoke(DocumentSide.BACK, null)
            return
        }
        // Passing a null file for this entry's entryId and the BACK side under documentKey is how
        // the back side is cleared.
        viewModel.setMultiDocFile(documentKey, formState.entryId, DocumentSide.BACK, null)
    }
}
