/*
 * Renders the selfie video quality checker for its navigation destination; the back-stack entry
 * goes unused.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.gallerex.sdk.presentation.video.SelfieVideoQualityCheckerView

object SdkNavHostVideoEntry {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        SelfieVideoQualityCheckerView()
    }
}
