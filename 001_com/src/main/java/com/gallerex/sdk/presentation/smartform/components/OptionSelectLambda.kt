/*
 * Handles a choice made in a picker for one multi-document entry. It first refreshes the view
 * model's multi-doc flag for the path. It then writes the option's value as the purpose of the
 * entry with the same entryId in the holder's files map.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.PickerOption
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class OptionSelectLambda(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry,
) : Function1<PickerOption, Unit> {

    override fun invoke(option: PickerOption) {
        val targetEntryId = entry.entryId
        val newPurpose = option.value

        // Passes the holder's current checked state for this path back to the view model before
        // the purpose changes.
        viewModel.setMultiDocFlag(path, viewModel.multiDocEntryHolder.isChecked(path))

        // Sets the selected purpose on the matching entry under this path.
        val holder = viewModel.multiDocEntryHolder
        // When no list exists under this path, nothing is written, so no empty entry is created.
        if (holder.files.value.containsKey(path)) {
            // A copied map is built and assigned back instead of changing the existing one.
            holder.files.value = holder.files.value.toMutableMap().apply {
                // Other entries are kept unchanged. If two entries share the id, both get the new
                // purpose.
                val list = (get(path) ?: emptyList()).map { e ->
                    if (e.entryId == targetEntryId) e.copy(purpose = newPurpose) else e
                }
                this[path] = list
            }
        }
    }
}
