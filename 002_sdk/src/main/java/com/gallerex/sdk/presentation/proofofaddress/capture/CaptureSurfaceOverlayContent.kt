/*
 * Column content that shows ProofOfAddressGuidanceBlock for the current screen state, and renders
 * nothing at all when that state is null.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState

class CaptureSurfaceOverlayContent(private val proofOfAddressState: ProofOfAddressScreenState?) {
    @Composable
    fun ColumnScope.invoke() {
        proofOfAddressState?.let { state -> ProofOfAddressGuidanceBlock(proofOfAddressUiState = state) }
    }
}
