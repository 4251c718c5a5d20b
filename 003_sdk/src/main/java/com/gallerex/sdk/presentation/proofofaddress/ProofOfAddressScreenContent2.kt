/*
 * A composable wrapper that only renders ProofOfAddressScreen.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

@Composable
internal fun ProofOfAddressScreenContent2() {
    ProofOfAddressScreen()
}
