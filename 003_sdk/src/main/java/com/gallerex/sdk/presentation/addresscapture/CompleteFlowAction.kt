/*
 * Decides how the address step ends: if the stage navigator reports the flow finished, it stops
 * loading and completes at once; otherwise it submits the address in a coroutine.
 */
package com.gallerex.sdk.presentation.addresscapture

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.addresscapture.viewmodel.SubmitAddressCoroutine
import kotlinx.coroutines.launch

class CompleteFlowAction(
    private val viewModel: AddressCaptureViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // Both branches get the same close callback, so either path ends the flow on this
        // activity.
        val close = CloseFlowAction(viewModel, activity)
        if (StageNavigator.finished) {
            viewModel.updateState(isLoading = false)
            viewModel.completeFlow(close)
        } else {
            // viewModelScope cancels the submission if the view model is cleared.
            viewModel.viewModelScope.launch {
                SubmitAddressCoroutine(viewModel, close).invoke()
            }
        }
    }
}
