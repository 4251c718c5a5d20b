/*
 * Click callback for the capture action: if StageNavigator reports document capture as done, it
 * clears loading and moves on, otherwise it sets loading and starts an upload.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.launch

internal class CaptureClickHandler(
    val viewModel: ProofOfAddressViewModel2,
    val activity: Activity
) : () -> Unit {
    override fun invoke() {
        if (StageNavigator.isDocumentCaptureDone()) {
            viewModel.updateState(false)
            viewModel.navigateNext(activity)
        } else {
            viewModel.updateState(isLoading = true)
            // The upload runs in viewModelScope, so it is cancelled when the view model is
            // cleared, and it receives that coroutine's scope.
            viewModel.viewModelScope.launch {
                UploadBitmapLambda(viewModel, activity)(this)
            }
        }
    }
}
