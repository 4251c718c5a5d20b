/*
 * Keeps the view model and, when invoked as a composable, renders
 * ProofOfAddressCaptureSurfaceContent with it.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

private class CaptureScreenBodyLambda(
    private val viewModel: ProofOfAddressViewModel,
) {
    @Composable
    operator fun invoke() {
        ProofOfAddressCaptureSurfaceContent(viewModel)
    }
}
