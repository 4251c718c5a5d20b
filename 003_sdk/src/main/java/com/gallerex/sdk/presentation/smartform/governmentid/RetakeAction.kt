package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.analytics.model.AnalyticsEvent
import com.gallerex.sdk.navigation.DocumentStageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Declines the reuse: logs the event, then returns to document capture with the
 * stage's navigation data.
 */
internal class RetakeAction(
    private val viewModel: DocumentReuseConfirmViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(AnalyticsEvent.DOCUMENT_REUSE_DECLINED)
        val navController = BaseViewModel.navController()
        val args = viewModel.reuseData.navigationData
        // The false flag is passed unchanged with the stage's own navigation data, so capture
        // resumes for the same stage.
        DocumentStageNavigator.navigateToCaptureMode(navController, args, false)
    }
}
