/*
 * Runs the confirmation step after a proof of address capture. It logs a quality-check event
 * chosen by the view model's document side, then tracks the confirmation stage and touches the
 * throttle entry for the current task id. Next it sets the view model state to false. Last, it
 * reads the device IP address through the activity and hands it to the global use cases.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.IpAddressProvider

class IpAddressCaptureLambda(
    private val viewModelFlow: ProofOfAddressViewModel2,
    private val context: Activity
) {
    suspend fun invoke() {
        // A null side picks the one-sided event, while FRONT and BACK pick the matching two-sided
        // event.
        when (viewModelFlow.documentSide) {
            DocumentSide.FRONT -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_FRONT)
            DocumentSide.BACK -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_TWO_SIDE_CHECK_QUALITY_BACK)
            null -> BaseViewModel.logEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_ONE_SIDE_CHECK_QUALITY)
        }
        viewModelFlow.trackStage(AnalyticsStage.POA_CAPTURE_CONFIRMATION)
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())

        viewModelFlow.setState(false)
        // The IP lookup comes after setState, and its result is stored on GlobalUseCases by the
        // unchecked cast below.
        val ipAddress = IpAddressProvider.getIpAddress(context)

        (UseCaseProvider.globalUseCases.value as GlobalUseCases).setIpAddress(ipAddress)
    }
}
