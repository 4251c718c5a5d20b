/*
 * Tracks which camera stage is starting: one-sided for a null side, or front or back for two-sided
 * capture. It then launches LoadCountryAndStartFlowCoroutine in the view model's scope.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

internal class StageAnalyticsCoroutine(
    private val viewModel: ProofOfAddressViewModel4,
) {
    operator fun invoke() {
        // Any other side value tracks nothing, but the flow below still starts.
        when (viewModel.side) {
            null -> BaseViewModel.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CAMERA)
            DocumentSide.FRONT -> BaseViewModel.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_FRONT)
            DocumentSide.BACK -> BaseViewModel.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CAMERA_BACK)
            else -> Unit
        }
        // The launch is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            LoadCountryAndStartFlowCoroutine(viewModel)()
        }
    }
}
