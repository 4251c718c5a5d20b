/*
 * Suspending task that records camera permission analytics on the given view model when run in a
 * coroutine scope.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class CameraPermissionAnalyticsTask(
    private val viewModel: com.gallerex.sdk.presentation.common.BaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The camera-access event is sent first, then the analytics stage is set to camera
        // permission.
        viewModel.trackEvent(AnalyticsEvent.CAMERA_ACCESS_PERMISSION)
        viewModel.trackStage(AnalyticsStage.CAMERA_PERMISSION)
    }
}
