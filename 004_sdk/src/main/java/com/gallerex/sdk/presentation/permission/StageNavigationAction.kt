/*
 * Moves from the camera permission step into the scanner for the current stage, and it decodes the
 * stage again from the view model's saved state on every invocation, using the same four
 * serializers as PermissionViewModel.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.DocumentCountryScannerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.NavRoute
import com.gallerex.sdk.navigation.ProcessNavData
import com.gallerex.sdk.navigation.ProofOfAddressScannerFront
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SelfiePhotoScannerRoute
import com.gallerex.sdk.navigation.SelfieVideoScanner
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class StageNavigationAction(private val viewModel: CameraPermissionViewModel) : () -> Unit {
    /**
     * Unlike PermissionViewModel.navigateForward, nothing is popped from the back stack before
     * navigating here.
     */
    override fun invoke() {
        val stage: NavRoute = NavDataDecoder.getData(
            viewModel.savedStateHandle,
            DocumentStageNavigationData.serializer(),
            ProofOfAddressStageNavigationData.serializer(),
            ProcessNavData.serializer(),
            SelfieVideoStageNavigationData.serializer()
        )
        // Document and proof-of-address stages are copied with media set to false before
        // navigating, selfie photo and selfie video stages are passed unchanged, and any other
        // decoded type throws UnsupportedOperationException.
        when (stage) {
            is DocumentStageNavigationData -> {
                DocumentCountryScannerFront.navigate(
                    BaseViewModel.navController,
                    stage.copy(
                        media = false
                    )
                )
            }

            is ProofOfAddressStageNavigationData -> {
                ProofOfAddressScannerFront.navigate(
                    BaseViewModel.navController,
                    stage.copy(
                        media = false
                    )
                )
            }

            is ProcessNavData -> {
                SelfiePhotoScannerRoute.navigate(BaseViewModel.navController, stage)
            }

            is SelfieVideoStageNavigationData -> {
                SelfieVideoScanner.navigate(BaseViewModel.navController, stage)
            }

            else -> throw UnsupportedOperationException()
        }
    }
}
