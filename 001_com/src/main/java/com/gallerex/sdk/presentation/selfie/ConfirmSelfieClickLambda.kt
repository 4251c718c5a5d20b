package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.navigation.StageNavigator
import kotlinx.coroutines.launch

/**
 * Lambda to handle the confirmation of the selfie photo capture.
 *
 * If the document capture is done, it clears the loading state and proceeds with the flow.
 * Otherwise, it tracks the stage, sets the loading state and starts the selfie capture
 * process in a coroutine.
 */
class ConfirmSelfieClickLambda(
    val viewModel: SelfieViewModel,
    val activity: Activity
) : Function0<Unit> {

    /**
     * Invokes the lambda to confirm the selfie capture.
     */
    override fun invoke() {
        // When document capture is already done, no new capture starts and the flow moves on
        // directly.
        if (StageNavigator.documentCaptureDone) {
            // Loading is cleared before proceeding so the screen is not left in a loading state.
            viewModel.setLoading(false)
            viewModel.proceed(activity)
        } else {
            viewModel.trackStage(AnalyticsStage.FACE_CAPTURE_CONFIRMATION)
            // Loading is set before the coroutine starts, so the UI shows progress while the
            // capture runs.
            viewModel.setLoading(true)
            // The capture runs in the view model scope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch {
                viewModel.CaptureSelfieCoroutine(activity)

            }
        }
    }
}
