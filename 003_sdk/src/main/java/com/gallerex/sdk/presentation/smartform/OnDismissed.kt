/*
 * Calls BaseViewModel's static dismiss when invoked and does nothing else; it keeps no state.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel2

internal class OnDismissed(
    viewModel: SmartFormViewModel2,
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.dismiss()
    }
}
