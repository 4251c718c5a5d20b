/*
 * Waits 600 ms, then finishes the capture through the view model, but only if the submit state
 * read at that moment is a SuccessState.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import kotlinx.coroutines.delay

class CloseAfterDelay(
    private val viewModel: VideoEntryViewModel,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        delay(600)
        val submitState = viewModel.uiState.value.viewData?.submitState
        val shouldFinish = submitState is SuccessState
        // A finishing or destroyed activity is passed on as null.
        val safeActivity = if (activity.isFinishing || activity.isDestroyed) null else activity
        if (shouldFinish) viewModel.finishCapture(activity = safeActivity)
    }
}
