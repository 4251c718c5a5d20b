package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

/** Back from the Aadhaar OTP screen: returns to the number entry. */
class AadhaarOtpBackHandler(private val viewModel: EidViewModel) : () -> Unit {
    /**
     * Back sends SubmitAction, the same event as reset().
     */
    override fun invoke() = viewModel.onEvent(SubmitAction)
}
