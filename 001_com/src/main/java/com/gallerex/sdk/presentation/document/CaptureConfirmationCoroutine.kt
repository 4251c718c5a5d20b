/*
 * Logs the quality-check event and confirmation stage for the current side, puts the preview into
 * view state, saves the device IP address on the session repository, then starts a scan of the
 * preview. When getDocumentPreview2 returns null, the state gets null data and no scan starts.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.IpAddressProvider

internal suspend fun captureConfirmationCoroutine(
    viewModel: DocumentViewModel,
    activity: Activity
) {
    when (viewModel.side) {
        null -> BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_ONE_SIDE_CHECK_QUALITY)
        DocumentSide.FRONT -> BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
        DocumentSide.BACK -> BaseViewModel.trackEvent(AnalyticsEvent.DOCUMENT_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
    }
    // A null side shares the front confirmation stage, although above it gets its own one-side
    // quality-check event.
    when (viewModel.side) {
        null, DocumentSide.FRONT -> viewModel.trackStage(AnalyticsStage.DOCUMENT_CAPTURE_CONFIRMATION_FRONT)
        DocumentSide.BACK -> viewModel.trackStage(AnalyticsStage.DOCUMENT_CAPTURE_CONFIRMATION_BACK)
    }
    viewModel.updateState(false, DocumentViewModel.getDocumentPreview2()?.let { com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData(it, null, com.gallerex.sdk.R.string.cc_scanner_quality_checker_item_default_title) })
    val ipAddress = IpAddressProvider.getIpAddress(activity)
    // The hard cast below throws ClassCastException if the repository behind setIpAddress is
    // another type, which ends the step before the scan.
    val documentUseCases = UseCaseProvider.globalUseCases.value
    (documentUseCases.setIpAddress.sdkResultRepository as DocumentSessionRepository).ipAddress =
        ipAddress
    DocumentViewModel.getDocumentPreview2()?.let { viewModel.performScan(it) }
}
