/*
 * Renders the proof-of-address screen for its destination and does not read the back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreen

val NavHostLambda33: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressScreen()
}
