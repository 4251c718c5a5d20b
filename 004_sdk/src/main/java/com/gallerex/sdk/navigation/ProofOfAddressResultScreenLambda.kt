/*
 * Renders the proof-of-address document guidance view as a navigation destination's content; the
 * back-stack entry passed to invoke is not read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressDocumentGuidanceView

internal object ProofOfAddressResultScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        ProofOfAddressDocumentGuidanceView()
    }
}
