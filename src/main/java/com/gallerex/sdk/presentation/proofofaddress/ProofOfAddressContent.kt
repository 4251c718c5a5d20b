package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

/** The document type selector; a null view model means the one scoped to the current entry. */
@Composable
internal fun ProofOfAddressContent(model: ProofOfAddressViewModel?) {
    // viewModel() is called only when model is null, since the right side of ?: runs only then.
    ProofOfAddressDocumentSelectorView.DocumentSelectorScreen(model ?: viewModel())
}
