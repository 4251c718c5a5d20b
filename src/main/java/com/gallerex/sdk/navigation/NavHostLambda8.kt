package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressCountrySelectorView

/**
 * Nav host entry that shows the proof of address country selector.
 */
val NavHostLambda8: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressCountrySelectorView()
}
