/*
 * Handles a tap on the front option of one multi-document entry: either reports the selection or
 * clears that entry's front Uri.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.data.remote.model.LiveCaptureState
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class FrontEntrySelectAction(
    private val isEnabled: Boolean,
    private val onSelected: ((DocumentSide, LiveCaptureState?) -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry,
) : () -> Unit {
    override fun invoke() {
        // When enabled, FRONT goes to the optional callback with a null capture state; otherwise
        // the view model sets the entry's front Uri to null.
        if (isEnabled) {
            onSelected?.invoke(DocumentSide.FRONT, null)
        } else {
            viewModel.setMultiDocUri(path, entry.entryId, DocumentSide.FRONT, null)
        }
    }
}
