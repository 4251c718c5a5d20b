/*
 * Dismisses the notice by setting the view model's mutableReady value to false when invoked.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormGuidanceViewModel

internal class UnsupportedLanguageNoticeDismissAction(
    private val viewModel: SmartFormGuidanceViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableReady.value = false
    }
}
