/*
 * A composable destination body that shows the same view as proofOfAddressQualityCheckerContent
 * and ignores its back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val proofOfAddressQualityCheckerSecondaryContent: @Composable (NavBackStackEntry) -> Unit = {
    com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressQualityCheckerView()
}
