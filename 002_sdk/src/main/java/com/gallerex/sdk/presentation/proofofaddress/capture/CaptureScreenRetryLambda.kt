/*
 * Keeps a view model reference so that invoking it as a composable renders
 * ProofOfAddressCaptureSurfaceContent for that view model.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

class CaptureScreenRetryLambda(private val viewModel: ProofOfAddressViewModel) {
    @Composable
    operator fun invoke() {
        ProofOfAddressCaptureSurfaceContent(viewModel)
    }
}
