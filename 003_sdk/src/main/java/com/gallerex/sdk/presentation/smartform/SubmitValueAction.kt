/*
 * No-argument callback that passes the id of the held uploaded document to onSelect.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.UploadedDocument

/** File: SubmitValueAction.kt **/
class SubmitValueAction(
    private val onSelect: MultipleEntryLambda,
    private val item: UploadedDocument
) : () -> Unit {
    override fun invoke() {
        onSelect(item.id)
    }
}
