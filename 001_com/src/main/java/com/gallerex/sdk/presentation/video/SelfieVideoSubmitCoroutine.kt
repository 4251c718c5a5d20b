/*
 * A suspend action for the video submit step that reports analytics, updates the view model state,
 * and refreshes the current task in the throttle.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator

import kotlinx.coroutines.CoroutineScope

internal class SelfieVideoSubmitCoroutine(private val viewModel: SelfieVideoViewModel2) :
    suspend (CoroutineScope) -> Unit {
        /**
         * The four calls run in this order on every invocation: quality-check event, state update
         * with false, upload stage, then a throttle touch keyed by the current task id as a
         * string.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.trackEvent(AnalyticsEvent.BIOMETRICS_STAGE_VIDEO_CHECK_QUALITY)
            viewModel.updateState(false)
            viewModel.trackStage(stage = AnalyticsStage.VIDEO_FACE_CAPTURE_UPLOAD)
            TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
            return
        }
    }
