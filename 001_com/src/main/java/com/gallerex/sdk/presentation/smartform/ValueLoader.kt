package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

// Adds a multi-document entry and passes its id on
internal class ValueLoader(private val viewModel: SmartFormViewModel, private val key: String, private val onLoaded: (String) -> Unit) : () -> Unit {
    /**
     * The entry must exist before its id is handed to the callback.
     */
    override fun invoke() {
        val newEntryId = viewModel.addMultiDocEntry(key)
        onLoaded(newEntryId)
    }
}
