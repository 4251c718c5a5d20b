/*
 * Gives ProofOfAddressViewModel a composable entry point that renders the document selector screen
 * through ProofOfAddressDocumentSelectorView.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressScreenWrapper(
    private val viewModel: ProofOfAddressViewModel
) {
    @Composable
    operator fun invoke() {
        ProofOfAddressDocumentSelectorView.DocumentSelectorScreen(viewModel)
    }
}
