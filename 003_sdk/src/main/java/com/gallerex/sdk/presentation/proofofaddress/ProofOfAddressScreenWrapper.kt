package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressScreenWrapper(
    private val viewModel: ProofOfAddressDocumentTypeViewModel
) {
    @Composable
    operator fun invoke() {
        // Builds the screen from the view model alone, leaving state reading to that overload.
        ProofOfAddressScreen(viewModel = viewModel)
    }
}
