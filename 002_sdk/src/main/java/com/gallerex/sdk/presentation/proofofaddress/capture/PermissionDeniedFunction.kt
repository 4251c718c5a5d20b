/*
 * Acts as a no-argument callback that pops one entry off the back stack of BaseViewModel's
 * navigation controller.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

private class PermissionDeniedFunction(
    private val viewModel: ProofOfAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        BaseViewModel.navController().popBackStack()
    }
}
