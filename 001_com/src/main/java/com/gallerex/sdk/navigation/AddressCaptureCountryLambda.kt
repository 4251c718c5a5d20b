/*
 * Composable route entry that renders the address capture country view and ignores the back stack
 * entry it is given.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureCountryView

object AddressCaptureCountryLambda {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        AddressCaptureCountryView()
    }
}
