/*
 * Leaves video capture for the quality checker. It clears the challenge controller and cancels the
 * worker job's children while leaving the job itself active. It then navigates with the nav state
 * restored from the saved state handle.
 */
package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.navigation.NavState
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.SelfieVideoQualityCheckerRoute
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.cancelChildren

private class NavigateNextAction(private val viewModel: SelfieVideoCaptureViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.challengeController.clear()
        viewModel.workerJob.cancelChildren()
        SelfieVideoQualityCheckerRoute.navigate(
            BaseViewModel.navController(),
            SavedStateRestorer.restore(viewModel.savedStateHandle, NavState.serializer())
        )
    }
}
