/*
 * Gives the navigation graph a composable that shows the selfie video capture guidance, ignoring
 * the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureGuidanceView

internal object VideoScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) = SelfieVideoCaptureGuidanceView()
}
