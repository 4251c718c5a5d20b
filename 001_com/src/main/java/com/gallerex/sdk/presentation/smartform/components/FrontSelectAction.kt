/*
 * Handles a tap on the front-side option of a single-document field: either reports the selection
 * or clears the stored front file.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.DocumentSide
import android.net.Uri
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class FrontSelectAction(
    private val isEnabled: Boolean,
    private val onSelected: ((DocumentSide, Uri?) -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val path: String,
) : () -> Unit {
    override fun invoke() {
        // When enabled, FRONT goes to the optional callback with a null Uri; a null callback makes
        // this a no-op.
        if (isEnabled) {
            onSelected?.invoke(DocumentSide.FRONT, null)
        } else {
            viewModel.clearSingleDocFile(path, DocumentSide.FRONT)
        }
    }
}
