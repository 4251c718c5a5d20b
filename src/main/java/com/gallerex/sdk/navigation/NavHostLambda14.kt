package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressQualityCheckerView

/**
 * Nav host entry that shows the proof of address quality checker for the back side.
 */
val NavHostLambda14: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressQualityCheckerView()
}
