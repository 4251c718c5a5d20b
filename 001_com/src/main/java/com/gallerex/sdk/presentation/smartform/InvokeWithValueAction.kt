/*
 * A no-argument callback that confirms a multi-document entry by passing its entryId to the pick
 * action.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry

class InvokeWithValueAction(
    private val onConfirm: MultipleDocumentPickAction,
    private val data: MultiDocEntry,
) : () -> Unit {

    override fun invoke() {
        onConfirm(data.entryId)
    }

}
