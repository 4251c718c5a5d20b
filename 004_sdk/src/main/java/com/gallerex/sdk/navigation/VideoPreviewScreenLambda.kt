/*
 * Renders the video preview screen for a navigation destination; the back-stack entry passed to
 * invoke is never read.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.VideoPreviewScreen

internal object VideoPreviewScreenLambda {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        VideoPreviewScreen()
    }
}
