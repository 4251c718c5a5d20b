package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * Dismisses the current screen; the view model argument is not kept.
 */
internal class OnDismissed(
    viewModel: SmartFormViewModel,
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.dismissCurrent()
    }
}
