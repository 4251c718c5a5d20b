/*
 * Wraps the shared selector header in a class whose invoke composes it.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

/** Re-runs the selector header. */
class SelectorHeaderLambda {
    @Composable
    operator fun invoke() {
        ProofOfAddressDocumentSelectorView.SelectorHeader()
    }
}
