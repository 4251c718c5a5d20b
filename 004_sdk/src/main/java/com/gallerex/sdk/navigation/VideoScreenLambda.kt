/*
 * Renders the video screen for a navigation destination; the back-stack entry passed to invoke is
 * never read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.VideoScreen

internal object VideoScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        VideoScreen()
    }
}
