package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

/**
 * Empty composable, so it draws nothing on screen.
 */
@Composable
internal fun ProofOfAddressScreen() {
}
