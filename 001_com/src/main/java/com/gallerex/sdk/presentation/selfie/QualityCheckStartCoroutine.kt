/*
 * Prepares a selfie quality check. It logs the check event, sets the view model state to false,
 * records the face capture upload stage and touches the current navigator task id in TaskThrottle.
 * It then stores the device IP address on the session repository.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider


import android.app.Activity
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.IpAddressProvider

@Suppress("NestedLambdaShadowedImplicitParameter", "TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
internal suspend fun SelfieViewModel.getQuality(activity: Activity) {
    BaseViewModel.logEvent(AnalyticsEvent.BIOMETRICS_STAGE_SELFIE_CHECK_QUALITY)
    updateState(false)
    trackStage(AnalyticsStage.FACE_CAPTURE_UPLOAD)
    TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    // The IP address is read from the activity. The cast on the next line throws
    // ClassCastException if the repository is not a DocumentSessionRepository.
    val ipAddress = IpAddressProvider.getIpAddress(activity)

    (UseCaseProvider.globalUseCases.value.setIpAddress.sdkResultRepository as DocumentSessionRepository).ipAddress = ipAddress
}
