package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerScreenView

/**
 * Destination body that shows the proof of address scanner and ignores the back stack entry.
 */
object ProofOfAddressComposableLambda39 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        ProofOfAddressScannerScreenView()
    }
}
