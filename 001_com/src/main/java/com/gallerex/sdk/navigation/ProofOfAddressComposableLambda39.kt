package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.CaptureGuidanceView

/**
 * Destination body that shows the capture guidance view and ignores the back stack entry.
 */
object ProofOfAddressComposableLambda39 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        CaptureGuidanceView()
    }
}
