/*
 * A function object used as a click callback: each call sends SubmitAction to the view model, just
 * as OtpInputState's invoke does.
 */
package com.gallerex.sdk.presentation.eid.ui

import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class SubmitClickHandler(
    private val viewModel: EidViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SubmitAction)
    }
}
