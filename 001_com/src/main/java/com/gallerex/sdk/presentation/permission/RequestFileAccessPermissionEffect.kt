/*
 * Suspend effect that records the file-access-permission event and stage through the view model's
 * analytics helpers, in that order.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

internal class RequestFileAccessPermissionEffect(private val viewModel: PermissionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackEvent(AnalyticsEvent.FILE_ACCESS_PERMISSION)
        viewModel.trackStage(AnalyticsStage.FILE_ACCESS_PERMISSION)
    }
}
