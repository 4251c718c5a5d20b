/*
 * A composable destination body that shows the proof-of-address capture guidance view and ignores
 * its back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val captureGuidanceContent: @Composable (NavBackStackEntry) -> Unit = {
    com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScannerCaptureGuidanceView()
}
