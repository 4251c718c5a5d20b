/*
 * Navigation destination content that shows ProofOfAddressStepGuidanceView, reading nothing from
 * the back-stack entry it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressStepGuidanceView

val ProofOfAddressScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressStepGuidanceView()
}
