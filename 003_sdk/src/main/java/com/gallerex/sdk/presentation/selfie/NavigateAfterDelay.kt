/*
 * Waits a fixed 400 ms reveal hold, then tells the capture timer that the hold has elapsed. Only
 * if the timer asks for review does it stop the view model's child coroutines and open the photo
 * quality check route, passing navigation data restored from saved state.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.navigation.SelfiePhotoQualityCheckerRoute
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.common.capture.RevealHoldElapsed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class NavigateAfterDelay(
    private val viewModel: SelfieCaptureViewModel,
    private val startTime: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(400)
        // Skips the timer event when the scope was cancelled during the hold.
        if (!scope.isActive) return
        if (viewModel.captureTimer.dispatch(RevealHoldElapsed(startTime)).navigateToReview) {
            // Cancels every coroutine that is a child of scopeContext's job before the route
            // opens.
            viewModel.scopeContext.cancelChildren()
            SelfiePhotoQualityCheckerRoute.navigate(
                navHostController = BaseViewModel.navHostController(),
                selfiePhotoStageNavigationData =
                    SavedStateRestorer.restore(
                        viewModel.savedStateHandle,
                        SelfiePhotoStageNavigationData.serializer(),
                    ),
            )
        }
    }
}
