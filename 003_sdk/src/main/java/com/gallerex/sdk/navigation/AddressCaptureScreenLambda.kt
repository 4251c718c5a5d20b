/*
 * Composable destination body that renders AddressCaptureView, reading no arguments from the
 * NavBackStackEntry it receives.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureView

val AddressCaptureScreenLambda: @Composable (NavBackStackEntry) -> Unit = lambda@{
        AddressCaptureView()
}
