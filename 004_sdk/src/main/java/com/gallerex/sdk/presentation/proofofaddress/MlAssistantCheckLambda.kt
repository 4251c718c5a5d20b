/*
 * Sets the shared proof-of-address state's ML assistant flag, which is on only when the device
 * passes the ML test for the current scanner mode and the stage data enables the assistant.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.AppContextProvider
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.presentation.common.camera.isPassedMlTest

class MlAssistantCheckLambda(
    private val viewModelState: ProofOfAddressState,
    private val navigationData: ProofOfAddressStageNavigationData
) {
    suspend operator fun invoke() {
        // A missing (null) stage flag counts as disabled, so the assistant stays off unless the
        // stage data sets it to true.
        viewModelState.mlAssistantEnabled =
            isPassedMlTest(
                AppContextProvider.get(),
                viewModelState.scannerMode,
            ) && (navigationData.proofOfAddressData.isMLAssistantEnabled ?: false)
    }
}
