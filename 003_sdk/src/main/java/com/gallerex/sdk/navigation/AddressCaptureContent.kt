/*
 * Maps a navigation back stack entry to AddressCaptureCountryView and ignores the entry itself.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureCountryView

internal val AddressCaptureContent: @Composable (NavBackStackEntry) -> Unit = {
    AddressCaptureCountryView()
}
