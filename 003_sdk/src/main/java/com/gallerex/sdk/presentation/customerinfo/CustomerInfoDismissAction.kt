/*
 * A callable dismiss handler. Invoking it calls the shared BaseViewModel.navigateBack, whatever
 * view model was passed in.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.customerinfo.viewmodel.CustomerInfoViewModel

internal class CustomerInfoDismissAction(viewModel: CustomerInfoViewModel) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navigateBack()
    }
}
