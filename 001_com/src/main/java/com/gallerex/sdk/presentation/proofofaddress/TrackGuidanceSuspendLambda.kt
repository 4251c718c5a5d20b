/*
 * Coroutine body for the proof-of-address guidance screen. It logs the capture-guidance analytics
 * event, sets the view model's analytics stage to POA_GUIDANCE and touches the current task in
 * TaskThrottle, repeating all three on every call.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class TrackGuidanceSuspendLambda(private val viewModel: ProofOfAddressViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BaseViewModel.trackEvent(AnalyticsEvent.PROOF_OF_ADDRESS_STAGE_CAPTURE_GUIDANCE)
        viewModel.setStage(AnalyticsStage.POA_GUIDANCE)
        // This is the same touch as PermissionViewModel2's init, keyed by the current task id as a
        // string.
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }
}
