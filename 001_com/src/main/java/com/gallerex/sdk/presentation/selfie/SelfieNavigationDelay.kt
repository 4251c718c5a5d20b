/*
 * Waits 2500 ms (2.5 s) and then, if its scope is still active, cancels analysis work. It
 * navigates to the selfie quality checker with navigation data restored from saved state, then
 * cancels capture work.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SelfiePhotoQualityChecker
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SelfieNavigationDelay(private val viewModel: SelfiePhotoViewModel) {
    suspend fun run(scope: CoroutineScope) {
        // delay is cancellable, so a cancelled scope ends here before any navigation.
        delay(2500L)
        if (scope.isActive) {
            viewModel.analysisContext.cancelChildren()
            SelfiePhotoQualityChecker.INSTANCE.navigate(
                navHostController = BaseViewModel.getNavHostController(),
                selfiePhotoStageNavigationData = SavedStateUtils.restoreState(viewModel.savedStateHandle, SelfiePhotoStageNavigationData.serializer())
            )
            viewModel.captureContext.cancelChildren()
        }
    }
}
