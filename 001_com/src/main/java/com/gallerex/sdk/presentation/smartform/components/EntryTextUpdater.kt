/*
 * Text-change handler for one multi-document entry's document number. It first re-sends the path's
 * checked state to the view model as its flag, then assigns the holder a copied file map in which
 * only the entry with a matching id carries the new number.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class EntryTextUpdater(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        val targetId = entry.entryId
        viewModel.setMultiDocFlag(path, viewModel.multiDocEntryHolder.isChecked(path))

        val holder = viewModel.multiDocEntryHolder
        // Paths with no stored entries are left alone; if no entry matches targetId, an unchanged
        // copy of the list is written back.
        if (holder.files.value.containsKey(path)) {
            holder.files.value =
                holder.files.value.toMutableMap().also { map ->
                    val currentEntries = map[path].orEmpty()
                    val updated =
                        currentEntries.map { e ->
                            if (e.entryId == targetId) e.copy(documentNumber = newText) else e
                        }
                    map[path] = updated
                }
        }
    }
}
