/*
 * A no-argument function object that sends SubmitAction to the view model on every call. It can be
 * passed wherever a plain callback is expected.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class OtpInputState(
    private val viewModel: EidViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SubmitAction)
    }
}
