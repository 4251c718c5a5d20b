/*
 * Destination body that shows the proof of address scanner capture guidance and ignores the back
 * stack entry it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerCaptureGuidanceView

object ProofOfAddressComposableLambda34 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        ProofOfAddressScannerCaptureGuidanceView()
    }
}
