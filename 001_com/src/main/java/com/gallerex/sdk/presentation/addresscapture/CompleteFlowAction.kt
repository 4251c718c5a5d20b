package com.gallerex.sdk.presentation.addresscapture

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressCaptureViewModel
import com.gallerex.sdk.presentation.addresscapture.viewmodel.AddressSubmitter
import kotlinx.coroutines.launch

/**
 * Completes the address capture step.
 *
 * When document capture is done, loading is cleared and navigation continues: to the document
 * check with the address results when a task is active, otherwise to the next stage.
 *
 * Otherwise the address is submitted in the view model scope, with [ActivityExitAction] as the
 * completion callback.
 */
class CompleteFlowAction(
    private val viewModel: AddressCaptureViewModel,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        val exitAction = ActivityExitAction(viewModel, activity)
        when {
            // When document capture is already done, the address is not submitted here; loading
            // is cleared and navigation moves on.
            StageNavigator.documentCaptureDone -> {
                // The view model's completeFlow: the document check with the address results
                // when a task is active, otherwise the next stage.
                viewModel.updateState(isLoading = false)
                viewModel.completeFlow(exitAction)
            }
            else -> viewModel.viewModelScope.launch {
                AddressSubmitter(viewModel, exitAction).submit()
            }
        }
    }
}
