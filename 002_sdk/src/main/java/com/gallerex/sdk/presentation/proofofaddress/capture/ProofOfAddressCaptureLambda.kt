/*
 * Holds the screen state, guide spec, view model, hint flag and step state, and passes them
 * unchanged to ProofOfAddressViewfinder when invoked as a composable. Its values are fixed at
 * construction, so every invocation draws from the same values.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.PoaGuideSpec
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel

private class ProofOfAddressCaptureLambda(
    private val screenState: ProofOfAddressScreenState,
    private val captureParams: PoaGuideSpec,
    private val viewModel: ProofOfAddressViewModel,
    private val showHints: Boolean,
    private val stepState: CaptureStepState,
) {
    @Composable
    operator fun invoke() {
        ProofOfAddressViewfinder(
            state = screenState,
            captureParams = captureParams,
            viewModel = viewModel,
            showHints = showHints,
            stepState = stepState,
        )
    }
}
