/*
 * Click handler that either clears a rejection or restarts capture, depending on the review mode
 * it was built with.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.capture.CaptureStatus3
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

class CaptureStartAction(private val captureResult: ReviewState, private val viewModel: DocumentQualityViewModel, private val context: Activity) : Function0<Unit> {

    /**
     * REJECTED mode only calls clearRejection and leaves captureInProgress untouched. Any other
     * mode clears captureInProgress first. Then, if StageNavigator.finished, it resets state
     * before startCapture; otherwise it launches the upload coroutine with null as its last
     * argument.
     */
    override fun invoke() {
        val mode = captureResult.mode
        if (mode == CaptureStatus3.REJECTED) {
            BaseViewModel.clearRejection()
        } else {
            viewModel.captureInProgress = false
            if (StageNavigator.finished) {
                viewModel.updateState(false)
                viewModel.startCapture(context)
            } else {
                // Launch a coroutine in the scope of DocumentQualityViewModel
                viewModel.viewModelScope.launch(block = DocumentUploadSuspendLambda(viewModel, context, null))
            }
        }
    }
}
