/*
 * Callable composable that renders ProofOfAddressInfoSection, taking no arguments or state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

class CaptureScreenLambda {
    @Composable
    operator fun invoke() {
        ProofOfAddressInfoSection()
    }
}
