/*
 * Navigation destination content that shows ProofOfAddressContent with a null argument, whatever
 * back-stack entry it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressContent

val ProofOfAddressCaptureComposable: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressContent(null)
}
