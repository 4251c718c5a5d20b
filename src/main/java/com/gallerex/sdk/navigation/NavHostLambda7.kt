package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerCaptureGuidanceView

/**
 * Nav host entry that shows the proof of address scanner capture guidance for the back side.
 */
val NavHostLambda7: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressScannerCaptureGuidanceView()
}
