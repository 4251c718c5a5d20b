/*
 * No-argument callback that clears the view model's single document entry holder by setting it to
 * null.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

class ClearErrorAction(private val viewModel: SmartFormViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.singleDocEntryHolder.value = null
    }
}
