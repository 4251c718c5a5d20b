/*
 * Composable destination body that ignores the back stack entry and renders AddressCaptureContent.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.addresscapture.AddressCaptureContent

val addressCaptureContentLambda: @Composable (NavBackStackEntry) -> Unit = {
    AddressCaptureContent()
}
