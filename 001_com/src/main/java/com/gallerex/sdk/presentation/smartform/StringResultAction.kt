/*
 * Creates a new multi-document entry under the given key through the view model, then hands the
 * returned entry id to the callback.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class StringResultAction(
    private val viewModel: SmartFormViewModel,
    private val key: String,
    private val callback: MultipleDocumentPickAction,
) : () -> Unit {

    override fun invoke() {
        val eId = viewModel.addMultiDocEntry(key)
        callback(eId)
    }

}
