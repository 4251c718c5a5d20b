/*
 * Calls BaseViewModel.dismiss() through the class itself when invoked, acting as a no-argument
 * dismiss callback.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormGuidanceViewModel

internal class SmartFormDismissAction(
    viewModel: SmartFormGuidanceViewModel
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.dismiss()
    }
}
