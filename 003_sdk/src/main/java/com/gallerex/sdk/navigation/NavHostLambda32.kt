/*
 * Shows proof-of-address content with a null argument, ignoring the back-stack entry passed in.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressContent

val NavHostLambda32: @Composable (NavBackStackEntry) -> Unit = {
    ProofOfAddressContent(null)
}
