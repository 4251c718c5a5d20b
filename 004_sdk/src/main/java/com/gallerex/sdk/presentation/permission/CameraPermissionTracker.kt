/*
 * Suspend callback that, when invoked, records AnalyticsEvent.CAMERA_ACCESS_PERMISSION through
 * BaseViewModel.trackEvent and then logs "CAMERA_PERMISSION" on its CameraPermissionViewModel.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class CameraPermissionTracker(
    private val viewModel: CameraPermissionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BaseViewModel.trackEvent(AnalyticsEvent.CAMERA_ACCESS_PERMISSION)
        viewModel.logEvent("CAMERA_PERMISSION")
    }
}
