package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

/** Re-runs the document selector screen with the same view model. */
class DocumentSelectorScreenLambda(private val viewModel: ProofOfAddressViewModel) {
    @Composable
    operator fun invoke() {
        // Passes the held view model so the selector does not resolve a new default instance.
        ProofOfAddressDocumentSelectorView.DocumentSelectorScreen(viewModel)
    }
}
