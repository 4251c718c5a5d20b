/*
 * Click handler for one multi-document entry under path. A non-null fallback replaces the default
 * behaviour. Otherwise the handler syncs the view model's flag and flips isExpanded on the
 * matching entry.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

private class EntrySelectionToggle(
    private val fallback: (() -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry,
) : () -> Unit {
    override fun invoke() {
        // When fallback is present, it runs instead of every view-model update below.
        if (fallback != null) {
            fallback()
        } else {
            val id = entry.entryId
            val holder = viewModel.multiDocEntryHolder
            // The holder's current checked state for path is pushed to setMultiDocFlag before the
            // entry list is touched.
            viewModel.setMultiDocFlag(path, holder.isChecked(path))
            val currentMap = holder.files.value
            // A path missing from the map is left out rather than added with an empty list.
            if (currentMap.containsKey(path)) {
                // The handler edits a copy and assigns it back to files.value, leaving the
                // previous map object unchanged.
                val mutableMap = currentMap.toMutableMap()
                val list = mutableMap[path] ?: emptyList()
                // Every item whose entryId equals id is flipped; for example, false becomes true.
                // Other items are kept as the same objects.
                mutableMap[path] =
                    list
                        .map { item ->
                            if (item.entryId == id) {
                                item.copy(isExpanded = !item.isExpanded)
                            } else {
                                item
                            }
                        }
                holder.files.value = mutableMap
            }
        }
    }
}
