package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda that starts the selfie photo capture process.
 *
 * This lambda logs the selfie camera event, tracks the analytics stage and
 * begins the selfie capture action in a coroutine.
 *
 * @property viewModel The view model responsible for managing the state and actions for the selfie photo capture process.
 */
class SelfieCameraStartLambda(val viewModel: SelfiePhotoViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Starts the selfie photo capture process when invoked.
     *
     * Logs the selfie stage event, tracks the analytics stage and passes the current task ID to
     * [TaskThrottle] before triggering the capture action in a coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Logging and stage tracking happen synchronously before the capture coroutine is
        // launched.
        viewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CAMERA)
        viewModel.trackStage(AnalyticsStage.FACE_CAPTURE)
        // The current task ID is converted to a string, so a null ID is passed to the throttle as
        // the text "null".
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())

        // The given scope is unused; the init action runs in the view model scope and outlives the
        // caller's scope until the view model is cleared.
        viewModel.viewModelScope.launch {
            SelfieInitAction(viewModel).run()
        }
    }
}
