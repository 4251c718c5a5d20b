package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerScreenView

/**
 * Nav host entry that shows the proof of address scanner for the back side.
 */
val NavHostLambda13: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressScannerScreenView()
}
