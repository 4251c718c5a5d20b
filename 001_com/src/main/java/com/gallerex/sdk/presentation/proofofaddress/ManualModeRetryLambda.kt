/*
 * Callable that clears the confirmation view model's error only while the screen state is not
 * ready; when it is ready, the call does nothing.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenState

class ManualModeRetryLambda(private val uiStateData: ScreenState, private val viewModelRef: ProofOfAddressConfirmationViewModel) {
    operator fun invoke() {
        if (!uiStateData.isReady) {
            viewModelRef.clearError()
        }
    }
}
