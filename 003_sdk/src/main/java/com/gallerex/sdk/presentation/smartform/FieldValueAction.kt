/*
 * No-argument callback that asks the smart-form view model to add a multi-document entry at path
 * and passes the returned value to onResult.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/** File: FieldValueAction.kt **/
internal class FieldValueAction(
    private val viewModel: SmartFormViewModel,
    private val path: String,
    private val onResult: MultipleEntryLambda
) : () -> Unit {
    override fun invoke() {
        onResult(viewModel.addMultiDocEntry(path))
    }
}
