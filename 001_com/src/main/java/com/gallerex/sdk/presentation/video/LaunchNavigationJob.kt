/*
 * Schedules navigation to the selfie video screen after a short pause. It cancels analysis work
 * before navigating and clears the navigation job's children afterwards.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.navigation.SelfieVideoQualityCheckerDestination
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.parseNavData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.launchNavigationJob(viewModel: SelfieVideoViewModel): Job {
    return launch {
        // The 300 ms delay leaves a window in which cancelling the returned Job skips navigation.
        delay(300L)
        if (isActive) {
            // Analysis children are cancelled before navigating, and the coroutines under
            // navigationJob are cancelled only after navigation starts.
            viewModel.analysisJob.cancelChildren()
            SelfieVideoQualityCheckerDestination.INSTANCE.navigateToSelfieVideo(
                BaseViewModel.navHostController(),
                viewModel.savedStateHandle.parseNavData(SelfieVideoStageNavigationData.serializer()) as SelfieVideoStageNavigationData
            )
            viewModel.navigationJob.cancelChildren()
        }
    }
}
