/*
 * Toggles the selection of one uploaded document under a form path, unless a callback is supplied,
 * which then replaces this behaviour entirely. Without a callback, it first updates the path's
 * required flag from the holder and then flips the selected flag of the matching entry.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument

internal class ToggleEntryAction(
    private val callback: (() -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: UploadedDocument,
) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            callback.invoke()
        } else {
            // The flag is read before the documents below are changed.
            viewModel.setEntryRequired(
                path,
                viewModel.multiDocEntryHolder.isFlagged(path),
            )
            val mdHolder = viewModel.multiDocEntryHolder
            val targetId = entry.entryId
            val flow = mdHolder.documentsFlow
            // Only paths already tracked by the holder are updated
            if (flow.value.containsKey(path)) {
                // The map is copied and then assigned whole, so the previous value is never
                // mutated; for example, [A(false), B(true)] with target A becomes [A(true),
                // B(true)].
                val current = flow.value.toMutableMap()
                val bucket = current[path].orEmpty()
                current[path] = bucket.map { doc ->
                    if (doc.entryId == targetId) doc.copy(selected = !doc.selected) else doc
                }
                flow.value = current
            }
        }
    }
}
