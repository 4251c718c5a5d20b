/*
 * Waits 600 ms, then moves the selfie-video flow to the next stage only if the submit state is
 * success. It hands the activity along only while that activity is still alive.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import kotlinx.coroutines.delay

class SelfieVideoDelayedAction(
    private val viewModel: SelfieVideoViewModel2,
    private val activity: Activity?
) {
    suspend fun run() {
        // short pause before checking the submit state and moving on
        delay(600)
        val isSuccess = (viewModel.uiState.value.data
 as SelfieVideoQualityCheckerViewData?)
            ?.submitState is SuccessState

        // A finishing or destroyed activity is passed on as null, so the view model sees no
        // activity at all.
        val safeActivity = activity?.takeIf { !it.isFinishing && !it.isDestroyed }

        if (isSuccess) {
            viewModel.proceedToNextStage(safeActivity)
        }
    }
}
