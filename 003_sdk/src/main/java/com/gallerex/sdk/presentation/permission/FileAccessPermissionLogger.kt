/*
 * Records the file-access permission step twice, in order: a general event through
 * BaseViewModel.trackEvent, then a stage event on the given PermissionViewModel.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class FileAccessPermissionLogger(
    private val viewModel: PermissionViewModel
) {

    suspend fun log() {
        BaseViewModel.trackEvent(AnalyticsEvent.FILE_ACCESS_PERMISSION)
        viewModel.trackStage(AnalyticsEvent2.FILE_ACCESS_PERMISSION)
    }
}
