/*
 * Applies a chosen country to one multi-document entry: it writes the path's current checked value
 * back through setMultiDocFlag, then sets the issuing country on the entry whose id matches and
 * assigns a new map to the holder's files state.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class CountryUpdateAction(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        val currentChecked = viewModel.multiDocEntryHolder.isChecked(path)
        viewModel.setMultiDocFlag(path, currentChecked)
        
        // Replace the issuing country of the matching entry under this path
        val entryId = entry.entryId
        val holder = viewModel.multiDocEntryHolder
        // Paths absent from the map are skipped, so no list is created; within the list only the
        // entry with the same entryId changes.
        if (holder.files.value.containsKey(path)) {
            val updatedMap = holder.files.value.toMutableMap()
            val currentList = updatedMap[path] ?: emptyList()
            val newList = currentList.map { 
                if (it.entryId == entryId) it.copy(issuingCountry = country.name) else it 
            }
            updatedMap[path] = newList
            holder.files.value = updatedMap
        }
    }
}
