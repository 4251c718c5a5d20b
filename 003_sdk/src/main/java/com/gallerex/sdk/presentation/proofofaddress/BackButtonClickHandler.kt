/*
 * Click handler that navigates back through the static BaseViewModel.navigateBack call rather than
 * through the view model it holds.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.BaseViewModel

class BackButtonClickHandler (private val viewModel: ProofOfAddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel::class.java
        BaseViewModel.navigateBack()
    }
}
