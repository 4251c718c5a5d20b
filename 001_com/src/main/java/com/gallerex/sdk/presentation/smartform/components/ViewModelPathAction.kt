/*
 * When invoked, removes one multi-document entry from the view model, identified by the captured
 * path and the entry's own id.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class ViewModelPathAction(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry
) : () -> Unit {
    override fun invoke() {
        viewModel.removeMultiDocEntry(path, entry.entryId)
    }
}
