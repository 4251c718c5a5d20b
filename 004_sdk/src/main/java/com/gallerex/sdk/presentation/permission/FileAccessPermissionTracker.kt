/*
 * Suspend callback that, when invoked, records AnalyticsEvent.FILE_ACCESS_PERMISSION through
 * BaseViewModel.trackEvent and then logs "FILE_ACCESS_PERMISSION" on its PermissionViewModel.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class FileAccessPermissionTracker(
    private val viewModel: PermissionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BaseViewModel.trackEvent(AnalyticsEvent.FILE_ACCESS_PERMISSION)
        viewModel.logEvent("FILE_ACCESS_PERMISSION")
    }
}
