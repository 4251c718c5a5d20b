package com.gallerex.sdk.presentation.addresscapture

import android.app.Activity
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel

/**
 * Finishes the host activity through the view model.
 */
class ActivityExitAction(
    private val viewModel: AddressCaptureViewModel,
    private val activity: Activity
) : () -> Unit {
    /**
     * Serves as the completion callback for both navigation and address submission.
     */
    override fun invoke() {
        viewModel.finishFlow(activity)
    }
}
