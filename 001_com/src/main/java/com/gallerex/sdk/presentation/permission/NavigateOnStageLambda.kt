/*
 * Resumes a stage from the permission flow. It reads the stage's navigation data back from the
 * view model's saved state and sends the shared nav controller to that stage's capture
 * destination. Each supported data type maps to exactly one destination.
 */
package com.gallerex.sdk.presentation.permission

import com.gallerex.sdk.navigation.DocumentCountryScannerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.ProofOfAddressDocumentSelector
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SelfiePhotoScannerDestination
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.navigation.SelfieVideoScannerDestination
import com.gallerex.sdk.navigation.SelfieVideoStageNavigationData
import com.gallerex.sdk.navigation.getNavData
import com.gallerex.sdk.presentation.common.BaseViewModel

/** Continues to the capture screen of the stage stored in the saved state. */
internal class NavigateOnStageLambda(private val viewModel: PermissionViewModel2) : () -> Unit {
    override fun invoke() {
        // getNavData gets one serializer per supported stage type, and the result is matched by
        // its runtime class below. A stage type added here also needs its own branch in the when.
        val data = viewModel.savedStateHandle.getNavData(

            DocumentStageNavigationData.serializer(),
            ProofOfAddressStageNavigationData.serializer(),
            SelfiePhotoStageNavigationData.serializer(),
            SelfieVideoStageNavigationData.serializer()
        )
        // Document and proof-of-address data are copied with isSecondSide = false, so capture
        // restarts at the first side, while selfie data is passed on unchanged. Any other type
        // throws UnsupportedOperationException.
        when (data) {
            is DocumentStageNavigationData -> DocumentCountryScannerFront.INSTANCE.navigate(
                BaseViewModel.navController(),
                data.copy(isSecondSide = false)
            )
            is ProofOfAddressStageNavigationData -> ProofOfAddressDocumentSelector.INSTANCE.navigateToProofOfAddress(
                BaseViewModel.navController(),
                data.copy(isSecondSide = false)
            )
            is SelfiePhotoStageNavigationData -> SelfiePhotoScannerDestination.INSTANCE.navigate(
                BaseViewModel.navController(),
                data
            )
            is SelfieVideoStageNavigationData -> SelfieVideoScannerDestination.INSTANCE.navigateToSelfieVideo(
                BaseViewModel.navController(),
                data
            )
            else -> throw UnsupportedOperationException()
        }
    }
}
