/*
 * Renders the selfie video camera screen for its navigation destination, ignoring the back-stack
 * entry passed by the host.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.SelfieVideoCameraView

object SdkNavHostVideoCaptureEntry {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        SelfieVideoCameraView()
    }
}
