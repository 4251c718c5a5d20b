package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressCountrySelectorView

/**
 * Destination body that ignores the back stack entry and shows the country selector.
 */
object ProofOfAddressComposableLambda36 : ComposableLambda {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        ProofOfAddressCountrySelectorView()
    }
}
