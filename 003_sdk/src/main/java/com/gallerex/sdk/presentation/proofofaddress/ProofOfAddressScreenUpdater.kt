/*
 * Composable wrapper whose invocation renders the scanner capture guidance view with no arguments.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable

internal class ProofOfAddressScreenUpdater(private val changedFlags: Int) {
    @Composable
    operator fun invoke(
    ) {
        ProofOfAddressScannerCaptureGuidanceView()
    }
}
