package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.presentation.common.camera.CameraSupport

/**
 * Sets the flag from the camera support check and the stage's ML assistant setting.
 */

internal class CheckMlAssistantCoroutine(private val viewModel: ProofOfAddressViewModel4, private val navigationData: ProofOfAddressStageNavigationData)  {
    /**
     * Manual mode is enabled only when a supported camera exists and the ML assistant flag is
     * true; a null flag counts as false.
     */
    suspend operator fun invoke()  {
        viewModel.manualModeEnabled = CameraSupport.hasSupportedCamera(
            context = SdkInitializer.appContext,
            scannerMode = viewModel.scannerMode
        ) && (navigationData.proofOfAddress.isMLAssistantEnabled ?: false)
    }
}
