/*
 * Shows the proof-of-address step guidance view for a navigation destination, ignoring the
 * back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressStepGuidanceView

val NavHostLambda31: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressStepGuidanceView()
}
