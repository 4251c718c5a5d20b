/*
 * Renders the proof-of-address screen for a navigation destination; the back-stack entry passed to
 * invoke is never read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreen

internal object ProofOfAddressScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ProofOfAddressScreen()
    }
}
