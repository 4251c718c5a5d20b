/*
 * No-argument callback that calls startEidFlow; OtpScreenColumnContent passes it as
 * EnterOtpScreenContent's last handler.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class ViewModelActionHandler(
    private val viewModel: EidViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.startEidFlow()
    }
}
