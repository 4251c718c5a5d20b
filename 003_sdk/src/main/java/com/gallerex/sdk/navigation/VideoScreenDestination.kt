/*
 * Navigation destination whose composable invoke draws SelfieVideoCaptureGuidanceView, passing it
 * nothing from the back stack entry.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.SelfieVideoCaptureGuidanceView

internal object VideoScreenDestination {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        SelfieVideoCaptureGuidanceView()
    }
}
