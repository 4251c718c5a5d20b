package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

/**
 * The document capture guidance of proof of address.
 */
@Composable
internal fun ProofOfAddressScreen() {
    ProofOfAddressDocumentGuidanceView()
}
