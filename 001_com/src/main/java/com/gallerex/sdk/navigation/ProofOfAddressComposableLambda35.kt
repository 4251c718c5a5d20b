/*
 * Destination body that renders the same capture guidance view as ProofOfAddressComposableLambda34
 * and does not read the entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerCaptureGuidanceView

object ProofOfAddressComposableLambda35 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        ProofOfAddressScannerCaptureGuidanceView()
    }
}
