/*
 * Navigates from video capture to the selfie video stage after a 300 ms delay, but only if the
 * calling scope is still active after the wait. Capture work is cancelled before navigating, and
 * the navigation jobs are cancelled afterwards.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.SelfieVideoScanner
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive

internal suspend fun navigateToVideoStage(
    scope: CoroutineScope,
    viewModel: VideoCaptureViewModel
) {
    delay(300)
    if (scope.isActive) {
        viewModel.workContext.cancelChildren()
        SelfieVideoScanner.navigate(
            navHostController = BaseViewModel.navHostController(),
            selfieVideoStageNavigationData = NavDataDecoder.getData(
                savedStateHandle = viewModel.handle,
                serializer = SelfieVideoStageNavigationData.serializer()
            ) as SelfieVideoStageNavigationData
        )
        viewModel.navigationContext.cancelChildren()
    }
}
