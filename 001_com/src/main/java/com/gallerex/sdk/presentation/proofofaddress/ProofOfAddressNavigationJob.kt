/*
 * After 300 ms, opens the quality-checker screen that matches the current side. It passes the
 * restored navigation data with isSecondSide set, then cancels the children of the view model's
 * background context.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.navigation.ProofOfAddressQualityCheckerBackDestination
import com.gallerex.sdk.navigation.ProofOfAddressQualityCheckerFrontDestination
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class ProofOfAddressNavigationJob(private val viewModel: ProofOfAddressViewModel4) {
    suspend fun run(scope: CoroutineScope) {
        delay(300L)
        // delay already throws if the job is cancelled while waiting; this check also skips
        // navigation if the scope is inactive once the delay returns.
        if (scope.isActive) {
            val navController = BaseViewModel.navHostController()
            // BACK goes to the back destination with isSecondSide = true; every other side, FRONT
            // included, goes to the front destination with isSecondSide = false.
            if (viewModel.side == DocumentSide.BACK) {
                ProofOfAddressQualityCheckerBackDestination.INSTANCE.navigateToProofOfAddress(
                    navController,
                    SavedStateUtils.restoreState(
                        viewModel.savedStateHandle,
                        ProofOfAddressStageNavigationData.serializer()
                    ).copy(isSecondSide = true)
                )
            } else {
                ProofOfAddressQualityCheckerFrontDestination.INSTANCE.navigateToProofOfAddress(
                    navController,
                    SavedStateUtils.restoreState(
                        viewModel.savedStateHandle,
                        ProofOfAddressStageNavigationData.serializer()
                    ).copy(isSecondSide = false)
                )
            }

            // Background children are cancelled only after navigation was requested. If the scope
            // was inactive, they are left running.
            viewModel.backgroundContext.cancelChildren()
        }
    }
}
