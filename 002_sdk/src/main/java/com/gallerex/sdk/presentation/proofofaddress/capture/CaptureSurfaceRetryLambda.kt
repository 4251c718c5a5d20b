/*
 * Non-null counterpart of the overlay content: it holds a screen state that must exist and always
 * renders ProofOfAddressGuidanceBlock for it.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState

class CaptureSurfaceRetryLambda(private val proofOfAddressState: ProofOfAddressScreenState) {
    @Composable
    operator fun invoke() {
        ProofOfAddressGuidanceBlock(proofOfAddressUiState = proofOfAddressState)
    }
}
