/*
 * Renders the proof-of-address hint screen for a navigation destination, always passing null and
 * never reading the back-stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressHintScreen

internal object ProofOfAddressHintScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ProofOfAddressHintScreen(null)
    }
}
