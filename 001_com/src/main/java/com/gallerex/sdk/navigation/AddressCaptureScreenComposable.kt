/*
 * Route content for the address capture screen: renders AddressCaptureView and never reads the
 * back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureView

internal val AddressCaptureScreenComposable: @Composable (NavBackStackEntry) -> Unit = {
    AddressCaptureView()
}
