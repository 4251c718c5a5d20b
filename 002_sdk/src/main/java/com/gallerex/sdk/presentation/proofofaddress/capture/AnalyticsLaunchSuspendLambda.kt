/*
 * Logs which proof-of-address camera stage is opening, based on the view model's current document
 * side, and then asks the view model to reset its capture state. The side is read before the reset
 * is launched.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel
import kotlinx.coroutines.launch

private class AnalyticsLaunchSuspendLambda(
    private val viewModel: ProofOfAddressViewModel,
) {
    fun invokeSuspend() {
        // Pick the camera analytics event that corresponds to the side
        // about to be captured.
        when (viewModel.documentSide) {
            // A null side maps to the one-side camera event, while FRONT and BACK each map to
            // their own two-side event.
            null ->
                BaseViewModel.trackEvent(
                    AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA,
                )
            DocumentSide.FRONT ->
                BaseViewModel.trackEvent(
                    AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT,
                )
            DocumentSide.BACK ->
                BaseViewModel.trackEvent(
                    AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK,
                )
        }
        // The reset runs in viewModelScope, so this method returns before it finishes, and the
        // reset is cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch {
            viewModel.resetCaptureState()
        }
    }
}
