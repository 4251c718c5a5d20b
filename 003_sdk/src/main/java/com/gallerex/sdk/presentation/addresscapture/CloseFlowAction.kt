/*
 * Bundles the view model's finishFlow call and the hosting activity into a no-argument callback
 * that closes the flow.
 */
package com.gallerex.sdk.presentation.addresscapture

import android.app.Activity
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

class CloseFlowAction(
    private val viewModel: AddressCaptureViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        viewModel.finishFlow(activity)
    }
}
