/*
 * Stores a picked option's value as the document type of one entry by calling setMultiDocEntryType
 * with the captured path and the entry's own id.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.smartform.PickerOption
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class OptionSelectedAction(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val entry: MultiDocEntry
) : (PickerOption) -> Unit {
    override fun invoke(option: PickerOption) {
        viewModel.setMultiDocEntryType(path, entry.entryId, option.value)
    }
}
